/*
 * Renders the inspection workspace for one inspection: it observes the view model's state and lays
 * out a capture-mode chip row, a route list, the main asset pane and an evidence rail, picking an
 * inline or drawer-and-sheet arrangement from the screen width. User actions go straight to
 * view-model methods, and the view model reports back through state fields (toast, error,
 * completed, completionReview, showGlassesPane) that the effects and modals below react to. Photo
 * capture goes out to another route, and its file path comes back through the saved-state handle
 * before being uploaded. Local flags (showReview, showEvidence, signatureIntent) hold which sheets
 * are open, and completion always passes through the signature sheet first.
 */
package com.torvanix.app.ui.screens.tech.inspection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CloudQueue
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.screens.glasses.GlassesLiveViewScreen
import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel
import com.torvanix.app.ui.viewmodels.tech.WorkspaceCaptureMode
import kotlinx.coroutines.launch
import java.io.File

/**
 * Three-pane inspection workspace (route | main pane | evidence rail).
 *
 * Wide (≥ 720dp): everything is visible inline.
 * Narrow (< 720dp): the route list moves into a navigation drawer and the
 * evidence rail into a modal bottom sheet.
 *
 * The capture-mode chip row at the top lets the tech switch the capture
 * mode without leaving the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionWorkspaceScreen(
    nav: NavHostController,
    inspectionId: Long,
    vm: InspectionWorkspaceViewModel = hiltViewModel(),
) {
    // Every pane and effect below reads this one snapshot, so each new emission of vm.state
    // recomposes the whole screen.
    val state by vm.state.collectAsState()
    val cfg = LocalConfiguration.current
    // The width is read from the current configuration, so a rotation or window resize can switch
    // layouts, for example 411dp gives the narrow layout and 800dp the wide one.
    val isWide = cfg.screenWidthDp >= 720

    // The drawer and the coroutine scope are remembered even in the wide layout, so they survive a
    // switch between layouts; opening and closing the drawer are suspend calls and need the scope.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Set by the top-bar review action together with vm.loadReview(); the sheet itself only
    // appears once completionReview is also non-null.
    var showReview by remember { mutableStateOf(false) }
    var showEvidence by remember { mutableStateOf(false) }
    // Non-null while the SignatureCaptureSheet is open. The intent
    // controls whether the resulting (name, role, png) tuple goes to the
    // technician-signature submit or to completeInspection.
    var signatureIntent by remember { mutableStateOf<SignatureIntent?>(null) }
    // Skipping the partial state makes both sheets open straight to full height.
    val reviewSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val evidenceSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Photo capture navigates to the "camera_capture" route; the captured
    // file path comes back through the current back-stack entry's
    // saved-state handle.
    val launchPhotoCapture: () -> Unit = remember(nav) {
        { nav.navigate("camera_capture") }
    }

    // Observe the saved-state handle for a path result. When non-null,
    // consume it once (re-render with null) and trigger upload.
    val capturedPath = nav.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow<String?>(
            "capturedPhotoPath",
            null,
        )
        ?.collectAsState()
    // Keyed on the path value: a new path starts the effect, and the reset to null re-keys it with
    // a value the blank check ignores. Without that reset, a later result carrying the same path
    // would not change the key and would not start the effect again.
    LaunchedEffect(capturedPath?.value) {
        val path = capturedPath?.value
        if (!path.isNullOrBlank()) {
            // The upload is called before the handle is cleared; a null or blank path reaches
            // neither the upload nor the clear.
            vm.uploadCapturedPhoto(File(path))
            // Clear the result so the same photo is uploaded only once.
            nav.currentBackStackEntry?.savedStateHandle?.set<String?>(
                "capturedPhotoPath",
                null,
            )
        }
    }

    // Runs once per inspectionId and again only if the id passed to the screen changes.
    LaunchedEffect(inspectionId) { vm.bind(inspectionId) }

    // showSnackbar suspends until the message is dismissed or times out, and only then is the
    // toast cleared; the null that follows changes the key, so the same text shown again later is
    // displayed once more.
    LaunchedEffect(state.toast) {
        val toast = state.toast
        if (toast != null) {
            snackbar.showSnackbar(toast)
            vm.clearToast()
        }
    }
    // Leaves the screen as soon as the view model reports the inspection completed; while
    // completed is false the effect does nothing.
    LaunchedEffect(state.completed) {
        if (state.completed) {
            nav.popBackStack()
        }
    }

    val header = state.header
    // Falls back to the numeric id whenever the header or its customer name is null.
    val title = header?.customerName ?: "Inspection #${state.inspectionId}"
    // Example: site "North Plant" and type "fire_alarm" give "North Plant · Fire alarm"; with both
    // null the result is empty and the subtitle Text is skipped.
    val subtitle = listOfNotNull(
        header?.siteName,
        header?.inspectionType?.replace('_', ' ')?.replaceFirstChar { it.uppercaseChar() },
    ).joinToString(" · ")

    // Receives the Scaffold's inner padding so content stays clear of the top and bottom bars.
    val body: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit = { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Capture-mode chip row.
            CaptureModeChipRow(
                current = state.captureMode,
                onPick = vm::setCaptureMode,
            )

            // weight(1f) gives this box all the column height left over after the chip row.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
            ) {
                // Wide layout widths: 320dp route list plus 300dp evidence rail leave at least
                // 100dp for the main pane at the 720dp threshold.
                if (isWide) {
                    // Wide layout: 3-pane inline.
                    Row(modifier = Modifier.fillMaxSize()) {
                        // Selecting here only changes the selected asset; the drawer version at
                        // the end also closes the drawer.
                        RouteListPane(
                            state = state,
                            onSelect = vm::selectAsset,
                            onNew = vm::addNote,
                            onSortMode = sortModeSetter(vm),
                            modifier = Modifier
                                .width(320.dp)
                                .fillMaxHeight(),
                        )
                        // The same callback wiring appears again in the compact branch, so a
                        // change to one must be copied to the other.
                        AssetWorkspacePane(
                            state = state,
                            onPass = { id, n -> vm.recordPass(id, n) },
                            onFail = { id, n, t, s -> vm.recordFail(id, n, t, s) },
                            onNa = { id, n -> vm.recordNa(id, n) },
                            onMeasure = { id, v, u, n -> vm.recordMeasurement(id, v, u, n) },
                            onNote = vm::addNote,
                            onNotFound = vm::markSelectedNotFound,
                            onInaccessible = vm::markSelectedInaccessible,
                            onAssetAction = vm::postAssetAction,
                            onPhoto = launchPhotoCapture,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                        )
                        // The rail appears inline only here; the narrow layout shows the same
                        // events in the evidence bottom sheet.
                        EvidenceRailPane(
                            events = state.evidence,
                            modifier = Modifier
                                .width(300.dp)
                                .fillMaxHeight(),
                        )
                    }
                } else {
                    // Compact layout: main pane inline; the route list and
                    // the evidence rail open from the top-bar action buttons.
                    AssetWorkspacePane(
                        state = state,
                        onPass = { id, n -> vm.recordPass(id, n) },
                        onFail = { id, n, t, s -> vm.recordFail(id, n, t, s) },
                        onNa = { id, n -> vm.recordNa(id, n) },
                        onMeasure = { id, v, u, n -> vm.recordMeasurement(id, v, u, n) },
                        onNote = vm::addNote,
                        onNotFound = vm::markSelectedNotFound,
                        onInaccessible = vm::markSelectedInaccessible,
                        onAssetAction = vm::postAssetAction,
                        onPhoto = launchPhotoCapture,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    // Scaffold shell with top bar, completion bar and snackbar host.
    val shell: @Composable () -> Unit = {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            Text(title, style = MaterialTheme.typography.titleMedium)
                            if (subtitle.isNotBlank()) {
                                Text(
                                    subtitle,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = { nav.popBackStack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    actions = {
                        if (!isWide) {
                            // drawerState.open() suspends while it animates, so it runs in the
                            // remembered scope rather than directly in the click handler.
                            IconButton(onClick = { scope.launch { drawerState.open() } }) {
                                Icon(Icons.Filled.CloudQueue, contentDescription = "Route")
                            }
                            // Opens the evidence sheet; this action is shown only in the narrow
                            // layout, where the rail is not inline.
                            IconButton(onClick = { showEvidence = true }) {
                                Icon(Icons.Filled.CloudQueue, contentDescription = "Evidence")
                            }
                        }
                        IconButton(onClick = { vm.loadReview(); showReview = true }) {
                            Icon(Icons.Filled.CloudQueue, contentDescription = "Review")
                        }
                    },
                )
            },
            bottomBar = {
                val review = state.completionReview
                // A missing "technician" signature has to be captured before completing.
                val needsTechnicianSignature = review?.missingSignatures
                    ?.any { it.label.equals("technician", ignoreCase = true) } == true
                if (review != null && needsTechnicianSignature) {
                    // Bar priority: a missing signature labelled "technician" (compared ignoring
                    // case) comes first, then canComplete, then a status line; with no review
                    // loaded there is no bottom bar at all.
                    Button(
                        onClick = { signatureIntent = SignatureIntent.CAPTURE_ONLY },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .height(52.dp),
                    ) {
                        Text("Sign as technician")
                    }
                } else if (review != null && review.canComplete) {
                    // Opens the signature sheet with the COMPLETE intent, so the submitted
                    // signature goes to completeInspection instead of the technician-signature
                    // submit.
                    Button(
                        onClick = { signatureIntent = SignatureIntent.COMPLETE },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .height(52.dp),
                    ) {
                        Text("Complete inspection")
                    }
                } else if (review != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Filled.CloudQueue,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(Modifier.width(8.dp))
                        // Example: 2 warnings and 1 open deficiency give "3 outstanding — tap
                        // Review"; with none it reads "Ready for review".
                        val outstanding = review.warnings.size + review.openDeficiencies.size
                        Text(
                            if (outstanding == 0) "Ready for review" else "$outstanding outstanding — tap Review",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            },
            snackbarHost = { SnackbarHost(snackbar) { Snackbar(it) } },
            content = body,
        )
    }

    // In the narrow layout the whole scaffold sits inside a modal drawer that holds the route
    // list; the wide layout calls the same shell directly.
    if (!isWide) {
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet {
                    // Picking an asset from the drawer selects it and then starts closing the
                    // drawer.
                    RouteListPane(
                        state = state,
                        onSelect = {
                            vm.selectAsset(it)
                            scope.launch { drawerState.close() }
                        },
                        onNew = vm::addNote,
                        onSortMode = sortModeSetter(vm),
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(320.dp),
                    )
                }
            },
        ) {
            shell()
        }
    } else {
        shell()
    }

    // The !! below is safe to read because this same state snapshot was just checked non-null.
    if (showReview && state.completionReview != null) {
        ModalBottomSheet(
            onDismissRequest = { showReview = false },
            sheetState = reviewSheet,
        ) {
            // Choosing an asset from the review selects it and closes the sheet, so the tech lands
            // on that asset in the main pane.
            CompletionReviewSheet(
                review = state.completionReview!!,
                onSelectAsset = { id ->
                    vm.selectAsset(id)
                    showReview = false
                },
                followUpStatus = state.selectedFollowUpStatus,
                followUpReason = state.followUpReason,
                onFollowUpStatusChange = vm::setFollowUpStatus,
                onFollowUpReasonChange = vm::setFollowUpReason,
            )
        }
    }

    // Only the narrow layout's top bar can set showEvidence, so this sheet is reached from the
    // narrow layout.
    if (showEvidence) {
        ModalBottomSheet(
            onDismissRequest = { showEvidence = false },
            sheetState = evidenceSheet,
        ) {
            EvidenceRailPane(
                events = state.evidence,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(520.dp),
            )
        }
    }

    // Signature modal. The intent picks the route on submit.
    signatureIntent?.let { intent ->
        SignatureCaptureSheet(
            onCancel = { signatureIntent = null },
            onSubmit = { name, role, png ->
                signatureIntent = null
                if (intent == SignatureIntent.CAPTURE_ONLY) {
                    // signatureIntent is cleared first, so the sheet closes before either
                    // view-model call runs.
                    vm.submitTechnicianSignature(name, role, png)
                } else {
                    vm.completeInspection(name, role, png)
                }
            },
        )
    }

    // Error snackbar; clears the error once shown.
    state.error?.let { err ->
        LaunchedEffect(err) {
            // Keyed on the error text; the error is cleared only after the snackbar ends.
            snackbar.showSnackbar(err)
            vm.clearError()
        }
    }

    // Glasses live view modal, shown while showGlassesPane is set. It uses
    // the state's inspection id and falls back to the screen's inspectionId.
    if (state.showGlassesPane) {
        // Dismissal goes through the view model, which owns showGlassesPane; the sheet state is
        // created each time the pane is shown.
        ModalBottomSheet(
            onDismissRequest = { vm.dismissGlassesPane() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .height(560.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Example: state id 0 with screen id 42 passes 42; a positive state id wins; if
                // both are 0 or less, null is passed.
                GlassesLiveViewScreen(
                    inspectionId = state.inspectionId.takeIf { it > 0 } ?: inspectionId.takeIf { it > 0 },
                    onClose = { vm.dismissGlassesPane() },
                    onOpenAiInspection = { vm.dismissGlassesPane(); nav.navigate("ai_inspection?inspectionId=$inspectionId&mode=glasses") },
                )
            }
        }
    }
}

/**
 * Shows one filter chip per capture mode; the chip equal to current is selected, and a tap reports
 * that mode to onPick without changing anything locally.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CaptureModeChipRow(
    current: WorkspaceCaptureMode,
    onPick: (WorkspaceCaptureMode) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Chips follow the enum's declaration order, so reordering the enum reorders the row.
        WorkspaceCaptureMode.entries.forEach { mode ->
            FilterChip(
                selected = current == mode,
                onClick = { onPick(mode) },
                label = { Text(mode.displayLabel) },
            )
        }
    }
}
