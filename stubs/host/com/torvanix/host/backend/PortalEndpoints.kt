package com.torvanix.host.backend

/** The stand-in's portal endpoints, answered from its in-memory records. */
internal fun StandInBackend.portalEndpoints() {
}
