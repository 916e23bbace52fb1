// Stand-in for the payment terminal SDK's RoutingPriority (not in the tree, not served). The tree only looks a
// priority up by name (valueOf) and names none, so no constant is made up here: every lookup by name fails.
package com.stripe.stripeterminal.external.models

enum class RoutingPriority
