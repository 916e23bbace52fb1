package com.torvanix.host.backend

/** The stand-in's glasses endpoints, answered from its in-memory records. */
internal fun StandInBackend.glassesEndpoints() {
}
