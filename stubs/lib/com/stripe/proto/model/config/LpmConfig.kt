// Stand-in for the payment terminal SDK's config proto LpmConfig (not in the tree, not served): the local payment
// method settings that the session operations read.
package com.stripe.proto.model.config

data class LpmConfig(val handle_next_action_expected_duration_ms: Long = 0)
