/*
 * Carries one payment against an invoice; check number and notes default to null.
 */
package com.torvanix.app.data.model

data class PaymentPayload(
    val invoice_id:   Int,
    val amount:       Double,
    val payment_method: String,
    val check_number: String? = null,
    val payment_date: String,
    val notes:        String? = null
)
