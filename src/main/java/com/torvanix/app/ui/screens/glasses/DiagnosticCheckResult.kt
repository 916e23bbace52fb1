/*
 * One named check's pass flag and detail; required defaults to true.
 */
package com.torvanix.app.ui.screens.glasses

data class DiagnosticCheckResult(
    val name: String,
    val passed: Boolean,
    val detail: String,
    val required: Boolean = true
)
