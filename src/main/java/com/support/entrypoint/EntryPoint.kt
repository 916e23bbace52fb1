package com.support.entrypoint

/** The EMV Entry Point: it registers the kernels and starts a transaction's flows (the flow launcher). */
typealias EntryPoint = com.s.launch.FlowLauncher

typealias DefaultEntryPoint = com.s.launch.DefaultFlowLauncher
