/*
 * Saves one equipment checklist answer for an inspection and then reloads the equipment context.
 * The save goes through one of two API calls, chosen by the checklist type, and both carry the
 * same fixed notes text. Any failure other than cancellation is logged and shown as a generic
 * error, and the context is then not refreshed.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

import com.torvanix.app.data.remote.dto.ActiveInspectionEquipmentResponseDto

internal suspend fun answerActiveChecklistItem(
    viewModel: AIInspectionViewModel,
    answer: String,
    activeEquipmentId: String,
    activeContext: ActiveInspectionEquipmentResponseDto,
    itemId: String,
    inspectionId: Int
) {
    try {
        val responseNotes = "Captured in AI inspection equipment checklist"
        // A "form_template" checklist saves a response keyed by question_id. Any other type, or a
        // null checklist, saves an inspection item keyed by checklistItemId and sends the type
        // inside inspectionData.
        if (activeContext.checklist?.type == "form_template") {
            viewModel.api.saveInspectionChecklistResponse(
                inspectionId,
                mutableMapOf<String, String>().apply {
                    put("answer", answer)
                    put("equipment_id", activeEquipmentId)
                    put("notes", responseNotes)
                    put("question_id", itemId)
                }
            )
        } else {
            viewModel.api.saveInspectionItem(
                inspectionId,
                mapOf(
                    "equipmentId" to activeEquipmentId,
                    "checklistItemId" to itemId,
                    "result" to answer,
                    "notes" to responseNotes,
                    "inspectionData" to mapOf(
                        "source" to "active_equipment_checklist",
                        "checklist_type" to activeContext.checklist?.type
                    )
                )
            )
        }
        // The refresh is reached only after a save returns, so the reloaded context includes the
        // new answer.
        viewModel.refreshInspectionEquipmentContext()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("AIInspectionVM", "Failed to save active checklist response", e)
        viewModel.setError("Failed to save checklist response.")
    }
}
