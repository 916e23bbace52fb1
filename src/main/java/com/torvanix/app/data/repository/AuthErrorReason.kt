/*
 * Sorts a failed sign-in into bad credentials, locked account, network or server.
 */
package com.torvanix.app.data.repository

enum class AuthErrorReason { INVALID_CREDENTIALS, ACCOUNT_LOCKED, NETWORK, SERVER }
