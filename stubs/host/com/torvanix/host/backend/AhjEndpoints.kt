package com.torvanix.host.backend

/** The stand-in's ahj endpoints, answered from its in-memory records. */
internal fun StandInBackend.ahjEndpoints() {
}
