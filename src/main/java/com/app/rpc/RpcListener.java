package com.app.rpc;

/**
 * Listener that RpcService.setListener registers; no member of it is called.
 */
public interface RpcListener {
}
