// Stand-in for the native kernel SDK's listener type (the SDK is not in the tree and not served):
// what Dev reports to its host, called members only.
package ca.dalrerix.agnos.sdk

interface DevListener {
    fun initializeFailed(reason: String)
    fun initializeCompleted()
    fun cardRemoved()
    fun cardPresent()
    fun handleDevEvent(data: ByteArray)
    fun handleDevRequest(data: ByteArray): ByteArray?
}
