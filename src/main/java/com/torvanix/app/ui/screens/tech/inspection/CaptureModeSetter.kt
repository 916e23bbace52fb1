/*
 * Binds setCaptureMode on the given view model into a callback, so callers receive a function
 * instead of the view model itself.
 */
package com.torvanix.app.ui.screens.tech.inspection

import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel
import com.torvanix.app.ui.viewmodels.tech.WorkspaceCaptureMode

private fun captureModeSetter(vm: InspectionWorkspaceViewModel): (WorkspaceCaptureMode) -> Unit = vm::setCaptureMode
