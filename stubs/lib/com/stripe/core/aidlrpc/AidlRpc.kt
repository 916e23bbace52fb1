// Stand-in for the payment terminal SDK's AidlRpc (not in the tree, not served): the AIDL interface of the
// tap-to-pay service's binder. The service hands its Stub to a binding client.
package com.stripe.core.aidlrpc

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface AidlRpc : IInterface {
    /** The binder a service returns from onBind. */
    abstract class Stub : Binder(), AidlRpc {
        override fun asBinder(): IBinder = this
    }
}
