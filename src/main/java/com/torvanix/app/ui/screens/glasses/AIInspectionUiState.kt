/*
 * Holds the complete state of the AI inspection screen as one immutable value. It covers the entry
 * mode and wizard step, customer, equipment and inspection-type choices, the glasses link and
 * recording counters, and GPS, transcript and captured media. It also covers review processing,
 * connectivity, diagnostics and signatures. Every field has a default, so a bare constructor call
 * yields the starting state: glasses entry, customer selection step, disconnected, online, face
 * blur on, and no session. Because the class is a data class, each change is made by copying the
 * current value with the altered fields, so readers never see it partly updated.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.data.remote.dto.ActiveInspectionEquipmentResponseDto
import com.torvanix.app.data.remote.dto.CustomerDto
import com.torvanix.app.data.remote.dto.EquipmentDto
import com.torvanix.app.data.remote.dto.InspectionMiloActionDto
import com.torvanix.app.glasses.provider.ConnectionState
import com.torvanix.app.glasses.provider.GlassesDevice
import com.torvanix.app.glasses.provider.GlassesProviderType

/**
 * The generated equals and hashCode compare the ByteArray fields diagnosticPreviewJpeg and
 * currentFrameBytes by reference, not by content. A new frame array with the same bytes therefore
 * still makes two states unequal. The Map<String, Any> summaries keep untyped values, so readers
 * must cast each entry themselves. diagnosticsPassed has three values: null until diagnostics give
 * a result, then true or false. The nullable sessionId, inspectionId and localInspectionId stay
 * null until set, and the code treats absence apart from any real id. recordingDuration,
 * activeRecordingDuration and pausedDuration are separate Ints, and nothing in this class keeps
 * them consistent with one another.
 */
data class AIInspectionUiState(
    val entryMode: AiInspectionEntryMode = AiInspectionEntryMode.GLASSES,
    val step: InspectionStep = InspectionStep.SELECT_CUSTOMER,

    // Customer/equipment selection
    val customers: List<CustomerDto> = emptyList(),
    val selectedCustomer: CustomerDto? = null,
    val availableEquipment: List<EquipmentDto> = emptyList(),

    // Inspection types
    val availableInspectionTypes: List<InspectionTypeOption> = emptyList(),
    val selectedInspectionType: String? = null,       // key of the primary/default
    val selectedInspectionTypes: Set<String> = emptySet(),  // keys of all checked types
    val favoriteInspectionTypes: Set<String> = emptySet(),  // user-saved "favorites"
    val recentInspectionTypes: List<String> = emptyList(),  // most-recently used keys
    val preSelectedCustomer: CustomerDto? = null,
    val isLoadingInspectionTypes: Boolean = false,

    // Session type, defaults to "inspection"
    val sessionType: String = "inspection",

    val isLoadingCustomers: Boolean = false,

    // Crash recovery
    val crashRecoverySession: CrashRecoverySession? = null,
    val showCrashRecoveryDialog: Boolean = false,

    // Glasses connection
    val availableDevices: List<GlassesDevice> = emptyList(),
    val isScanning: Boolean = false,
    val selectedDevice: GlassesDevice? = null,
    val availableProviders: List<GlassesProviderType> = emptyList(),
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val batteryLevel: Int = -1,
    val deviceName: String = "",
    val isRecording: Boolean = false,
    val isPaused: Boolean = false,
    val isCaptureStopped: Boolean = false,
    val isUsingPhoneMic: Boolean = false,

    // Audio input device selection
    val availableAudioDevices: List<AudioInputDevice> = emptyList(),
    val selectedAudioDevice: AudioInputDevice? = null,

    // Customer notification
    val customerNotificationAcknowledged: Boolean = false,
    val customerNotificationConfirmed: Boolean = false,

    // Active inspection session
    val sessionId: Int? = null,
    val recordingDuration: Int = 0,          // total elapsed (includes paused time)
    val activeRecordingDuration: Int = 0,    // active-only: stops when paused, continues on resume
    val pausedDuration: Int = 0,
    val liveTranscript: String = "",
    val userNotes: String = "",
    val photoCount: Int = 0,
    val findingCount: Int = 0,
    val captureMode: String? = null,

    // Captured photos
    val capturedPhotoUrls: List<String> = emptyList(),
    val capturedMedia: List<CapturedMediaItem> = emptyList(),

    // Live GPS fix
    val gpsLat: Double? = null,
    val gpsLng: Double? = null,
    val gpsAccuracyM: Float? = null,
    val gpsSource: String = "none",
    val gpsAddressLabel: String? = null,

    // Live inspection summary
    val liveInspectionSummary: Map<String, Any>? = null,

    // Assistant alerts
    val assistantAlerts: List<String> = emptyList(),

    // Session audio upload
    val audioUploadUrl: String? = null,
    val audioS3Key: String? = null,
    val activeEquipmentContext: ActiveInspectionEquipmentResponseDto? = null,
    val inspectionMiloActions: List<InspectionMiloActionDto> = emptyList(),
    val reviewBlockingState: InspectionReviewBlockingState = InspectionReviewBlockingState(),
    val showEquipmentSwitchPrompt: Boolean = false,
    val lastMiloResponseText: String? = null,

    // Processing (review step)
    val isProcessing: Boolean = false,
    val isCompleting: Boolean = false,
    val processingStep: String = "",
    val reviewSummary: Map<String, Any>? = null,
    val coverageSummary: Map<String, Any>? = null,
    val processingWarnings: List<String> = emptyList(),
    val transcription: String? = null,

    // Connectivity
    val isOnline: Boolean = true,
    val isOfflineCapture: Boolean = false,
    val offlineSessionPath: String? = null,
    val connectionHint: String? = null,

    // Diagnostics
    val isRunningDiagnostics: Boolean = false,
    val diagnosticsPassed: Boolean? = null,
    val diagnosticChecks: List<DiagnosticCheckResult> = emptyList(),

    // Camera preview JPEG snapshot
    val diagnosticPreviewJpeg: ByteArray? = null,

    // Latest live stream frame
    val currentFrameBytes: ByteArray? = null,
    val videoFrameCount: Int = 0,

    // Pending Meta permission request
    val pendingMetaPermissionAction: MetaPermissionAction? = null,

    val errorMessage: String? = null,
    val successMessage: String? = null,
    val statusMessage: String? = null,
    val captureStatusMessage: String? = null,

    // Face blur
    val faceBlurEnabled: Boolean = true,

    // Signatures
    val techSignature: String? = null,
    val customerSignature: String? = null,
    val techSignerName: String = "",
    val customerSignerName: String = "",

    // Inspection ids
    val localInspectionId: Long? = null,
    val inspectionId: Long? = null,
)
