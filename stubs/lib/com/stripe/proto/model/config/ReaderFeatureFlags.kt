// Stand-in for the payment terminal SDK's config proto ReaderFeatureFlags (not in the tree, not served): the
// reader feature flags the Dagger factories hand on, here whether stack traces are collected.
package com.stripe.proto.model.config

data class ReaderFeatureFlags(val enable_stack_traces: Boolean = false)
