package com.solravia.readdata

/**
 * The data of the GET PROCESSING OPTIONS exchange (ReadDataStage's sub-flow): the PDOL data the
 * command carries in its command template, as the terminal formatted it.
 */
class ReadDataContext(@JvmField val pdolData: ByteArray)
