package com.torvanix.app.data.repository

import java.util.UUID

private fun ts() = System.currentTimeMillis()
private fun newId() = "loc-${UUID.randomUUID()}"

/**
 * Same literals as ScheduleRepository's sync-status constants.
 */
private const val PENDING = "PENDING"
private const val SYNCED  = "SYNCED"
