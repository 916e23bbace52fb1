// Stand-in for the payment terminal SDK's client-logger proto enum Qr (not in the tree, not served): the QR
// components whose health is timed.
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

enum class Qr {
    QR_HANDLE_PAYMENT_INTENT_NEXT_ACTION,
}
