// Stand-in for the native kernel SDK's RPC command ids (the SDK is not in the tree and not served):
// the commands Dev dispatches itself, each with the byte id that leads a request or event. These ids are
// this stand-in's own numbering: the SDK's values are not in the tree.
package ca.dalrerix.agnos.sdk

class Rpc {
    enum class Cmd(val id: Byte) {
        RPC_CMDID_EVT_PCD_SET_FIELD(0x01),
        RPC_CMDID_REQ_PCD_DETECT(0x02),
        RPC_CMDID_REQ_PCD_REMOVE(0x03),
        RPC_CMDID_REQ_PCD_XCHNG(0x04)
    }
}
