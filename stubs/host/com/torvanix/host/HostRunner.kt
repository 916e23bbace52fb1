// The Robolectric runner that hosts the app on the JVM: it first installs the host's stand-in for
// the Android Keystore, which the app's TokenStore needs as soon as the application is created,
// and after each test forgets the process-wide WorkManager, as a fresh app process would.
package com.torvanix.host

import java.lang.reflect.Method
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle

class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        HostKeyStore.install()
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = HostLifecycle::class.java

    class HostLifecycle : DefaultTestLifecycle() {
        override fun afterTest(method: Method) {
            super.afterTest(method)
            val impl = Class.forName("androidx.work.impl.WorkManagerImpl")
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                impl.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }
    }
}
