/*
 * Reply to an asset action: success flag, resulting asset, or error text.
 */
package com.torvanix.app.data.model

data class AssetActionResponse(
    val success: Boolean = false,
    val asset: WorkspaceAssetDto? = null,
    val error: String? = null
)
