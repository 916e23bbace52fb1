package com.s.ed

import com.s.navigation.FlowNavigator

/** A request to run a child flow over [T]: the navigator that walks the child through its steps. */
interface FlowRequest<in T> : FlowNavigator<TransactionFlow<*>>
