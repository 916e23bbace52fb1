/*
 * Checked exception for RPC failures, carrying a message and optionally a cause.
 */
package com.app.rpc;

public final class RpcException extends Exception {
    public RpcException(String message) {
        super(message);
    }

    public RpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
