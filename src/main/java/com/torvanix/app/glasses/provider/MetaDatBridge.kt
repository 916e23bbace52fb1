package com.torvanix.app.glasses.provider

/**
 * File-private, so this TAG never clashes with same-named tags in other files.
 */
private val TAG = "MetaDatBridge"
