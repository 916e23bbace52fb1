/*
 * Makes the same setSortMode binding as sortModeSetter, but under another name and visible only in
 * this file.
 */
package com.torvanix.app.ui.screens.tech.inspection

import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel
import com.torvanix.app.ui.viewmodels.tech.RouteSortMode

private fun contentSortModeSetter(vm: InspectionWorkspaceViewModel): (RouteSortMode) -> Unit = vm::setSortMode
