/*
 * Stages of an inspection in declared order, from choosing a customer to processing.
 */
package com.torvanix.app.ui.screens.glasses

enum class InspectionStep {
    SELECT_CUSTOMER,
    SELECT_TYPE,
    SELECT_GLASSES,
    CONNECTION_CHECK,
    RECORDING,
    PROCESSING
}
