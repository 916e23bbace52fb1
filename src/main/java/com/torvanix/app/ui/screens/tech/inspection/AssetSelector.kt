/*
 * Binds the view model's selectAsset into a (Long) -> Unit callback.
 */
package com.torvanix.app.ui.screens.tech.inspection

import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel

private fun assetSelector(vm: InspectionWorkspaceViewModel): (Long) -> Unit = vm::selectAsset
