package com.torvanix.app.glasses.provider

/**
 * Private to this file; other files in the package declare their own TAG.
 */
private val TAG = "MetaProvider"
