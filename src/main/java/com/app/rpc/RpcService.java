/*
 * Contract for invoking a named remote method with a context and raw payload bytes, returning an
 * RpcResponse or throwing RpcException.
 */
package com.app.rpc;

import com.stripe.proto.net.rpc.base.RpcResponse;

public interface RpcService {
        RpcResponse call(String method, AidlRequestContext context, byte[] payload) throws RpcException;

        void setListener(RpcListener listener);

        interface Callback {
        }
    }
