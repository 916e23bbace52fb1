package com.torvanix.app.data.repository

import java.util.UUID

private const val SYNCED = "SYNCED"
private const val PENDING = "PENDING"
private fun ts() = System.currentTimeMillis()
/**
 * These IDs use the same "loc-" prefix as photos added through PhotoRepository.
 */
private fun newId() = "loc-${UUID.randomUUID()}"
