/*
 * Link states a provider reports, plus one for missing permission.
 */
package com.torvanix.app.glasses.provider

enum class ConnectionState { DISCONNECTED, SCANNING, CONNECTING, CONNECTED, NEEDS_PERMISSION }
