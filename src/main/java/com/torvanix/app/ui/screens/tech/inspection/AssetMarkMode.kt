/*
 * Lists the two marks an asset can receive: not found, or inaccessible.
 */
package com.torvanix.app.ui.screens.tech.inspection

enum class AssetMarkMode { NOT_FOUND, INACCESSIBLE }
