package com.torvanix.host.backend

/** The stand-in's tech endpoints, answered from its in-memory records. */
internal fun StandInBackend.techEndpoints() {
}
