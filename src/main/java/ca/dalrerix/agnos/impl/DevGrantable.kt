package ca.dalrerix.agnos.impl

/** What a DevGranter reports its access decision to. */
interface DevGrantable {
    fun onGrant()
    fun onDeny()
}
