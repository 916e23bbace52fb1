/*
 * Fixed set of follow-up outcomes, each pairing the string used on the wire with the label shown
 * to the office. Incoming strings are decoded through fromWireOrNull, and canonical gives every
 * choice in order.
 */
package com.torvanix.app.data.model

/**
 * Follow-up status with its wire value and the label shown to the office.
 */
enum class FollowUpStatus(val wireValue: String, val officeLabel: String) {
    /**
     * Declaration order sets both the order of canonical and each entry's ordinal, so reordering
     * these lines changes both.
     */
    COMPLETED_NO_ACTION("completed_no_action", "Completed — no further action"),
    COMPLETED_WAITING_QUOTE("completed_waiting_quote", "Completed — waiting for quote"),
    COMPLETED_WAITING_PARTS("completed_waiting_parts", "Completed — waiting for parts"),
    COMPLETED_RETURN_VISIT_REQUIRED("completed_return_visit_required", "Completed — return visit required"),
    INCOMPLETE_ACCESS_ISSUE("incomplete_access_issue", "Incomplete — access issue"),
    INCOMPLETE_CUSTOMER_RESCHEDULED("incomplete_customer_rescheduled", "Incomplete — customer rescheduled"),
    ESCALATED_SUPERVISOR_REVIEW("escalated_supervisor_review", "Escalated — supervisor review"),
    ;

    companion object {
        /**
         * All statuses in declaration order.
         */
        val canonical: List<FollowUpStatus> = entries.toList()

        /**
         * Returns null for a null input or for any string with no exact wireValue match, so
         * "Completed_No_Action" also gives null.
         */
        fun fromWireOrNull(value: String?): FollowUpStatus? =
            if (value == null) null else entries.find { it.wireValue == value }
    }
}
