package com.torvanix.app.ui.auth

import com.torvanix.app.data.repository.AuthErrorReason

/** A presentation-friendly auth error message paired with its classification. */
data class AuthError(val reason: AuthErrorReason, val message: String)
