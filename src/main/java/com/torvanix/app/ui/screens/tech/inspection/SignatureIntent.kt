/*
 * Two signature intents, CAPTURE_ONLY and COMPLETE, for callers to branch on.
 */
package com.torvanix.app.ui.screens.tech.inspection

enum class SignatureIntent { CAPTURE_ONLY, COMPLETE }
