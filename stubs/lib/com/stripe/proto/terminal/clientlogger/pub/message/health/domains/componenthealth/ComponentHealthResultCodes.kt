// Stand-in for the payment terminal SDK's client-logger proto enum ComponentHealthResultCodes (not in the tree,
// not served): how a timed component's work ended.
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

enum class ComponentHealthResultCodes {
    COMPONENT_HEALTH_RESULT_SUCCESS,
    COMPONENT_HEALTH_RESULT_CANCELLED,
    COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR,
}
