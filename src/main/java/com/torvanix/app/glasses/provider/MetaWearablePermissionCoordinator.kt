/*
 * Holds at most one Host and routes wearable permission requests to it; requestPermission returns
 * null while none is attached.
 */
package com.torvanix.app.glasses.provider

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

/**
 * Global hook that forwards wearable permission requests to the currently attached [Host].
 */
object MetaWearablePermissionCoordinator {
    interface Host {
        suspend fun requestWearablesPermission(permission: Permission): PermissionStatus
    }

    @Volatile
    private var host: Host? = null

    fun attach(host: Host) {
        this.host = host
    }

    /**
     * Only the attached host can detach itself, so a stale detach leaves a newer host in place.
     */
    fun detach(host: Host) {
        if (this.host == host) {
            this.host = null
        }
    }

    suspend fun requestPermission(permission: Permission): PermissionStatus? {
        return host?.requestWearablesPermission(permission)
    }
}
