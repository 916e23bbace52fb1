package com.torvanix.host.backend

/** The stand-in's sync endpoints, answered from its in-memory records. */
internal fun StandInBackend.syncEndpoints() {
}
