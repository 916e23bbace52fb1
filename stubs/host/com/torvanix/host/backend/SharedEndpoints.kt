package com.torvanix.host.backend

/** The stand-in's shared endpoints, answered from its in-memory records. */
internal fun StandInBackend.sharedEndpoints() {
}
