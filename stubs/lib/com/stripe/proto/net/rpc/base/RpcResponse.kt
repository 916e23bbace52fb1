// Stand-in for the payment terminal SDK's RPC response message (not in the tree, not served): the
// type that com.app.rpc.RpcService returns; nothing reads a member of it.
package com.stripe.proto.net.rpc.base

class RpcResponse
