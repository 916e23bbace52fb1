// The Robolectric runner that hosts the app on the JVM: it first installs the host's stand-in for
// the Android Keystore, which the app's TokenStore needs as soon as the application is created.
package com.torvanix.host

import org.robolectric.RobolectricTestRunner

class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        HostKeyStore.install()
    }
}
