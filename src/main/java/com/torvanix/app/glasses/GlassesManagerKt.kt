/*
 * Defines a file-private log tag, so other files in this package can declare their own TAG without
 * clashing.
 */
package com.torvanix.app.glasses

private const val TAG = "GlassesManager"
