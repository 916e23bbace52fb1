/*
 * Named view states, each holding the Android state set used as a key when building color state
 * lists.
 */
package com.s.gr

sealed class ViewState(private val stateSet: IntArray) {
    object Enabled : ViewState(stateSet = intArrayOf(android.R.attr.state_enabled))
    /**
     * A negative attribute id matches views where that state is not set.
     */
    object Disabled : ViewState(stateSet = intArrayOf(-android.R.attr.state_enabled))
    object Unchecked : ViewState(stateSet = intArrayOf(-android.R.attr.state_checked))
    object Checked : ViewState(stateSet = intArrayOf(android.R.attr.state_checked))
    /**
     * An empty state set matches any state, so it works as a catch-all entry.
     */
    object Default : ViewState(stateSet = intArrayOf()) // default state

    fun stateSet() = stateSet
}
