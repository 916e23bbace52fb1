package com.app.rpc;

/**
 * The context an RPC call is made in; RpcService.call takes it and reads nothing of it here.
 */
public final class AidlRequestContext {
}
