/*
 * Binds setSortMode on the given view model into a callback; being internal, it can be used
 * anywhere in the module.
 */
package com.torvanix.app.ui.screens.tech.inspection

import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel
import com.torvanix.app.ui.viewmodels.tech.RouteSortMode

internal fun sortModeSetter(vm: InspectionWorkspaceViewModel): (RouteSortMode) -> Unit = vm::setSortMode
