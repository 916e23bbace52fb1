package com.torvanix.app.data.repository

import java.util.UUID

private fun ts(): Long = System.currentTimeMillis()

/**
 * Ids made here are "loc-" followed by a random UUID string.
 */
private fun newId(): String = "loc-${UUID.randomUUID()}"

private const val LOCAL_ONLY = "LOCAL_ONLY"

private const val PENDING = "PENDING"

private const val SYNCED = "SYNCED"
