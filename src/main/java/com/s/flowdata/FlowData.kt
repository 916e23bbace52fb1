package com.s.flowdata

/**
 * The data of an extended logging flow. Its stages read and write the transaction's processing
 * data through the flow, so it holds nothing of its own.
 */
class FlowData
