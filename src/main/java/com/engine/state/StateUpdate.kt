package com.engine.state

import com.s.dy.TearingRecoveryRecord

/** A change to a state machine: the record of the transaction that it now keeps. */
class StateUpdate(val record: TearingRecoveryRecord)
