package com.torvanix.host.backend

/** The stand-in's sp endpoints, answered from its in-memory records. */
internal fun StandInBackend.spEndpoints() {
}
