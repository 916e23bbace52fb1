/*
 * Calls several Dagger factories directly through their static create methods, passing each
 * dependency as a Provider. Each get() must build the provided object from exactly those values.
 * Counting and forwarding Provider lambdas show which dependencies are read during get(), and the
 * repeated get() calls show that a new object is built each time.
 */
package com.stripe.stripeterminal.dagger

import androidx.test.core.app.ApplicationProvider
import com.stripe.core.aidlrpc.dagger.`AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory`
import com.stripe.core.aidlrpc.dagger.`AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory`
import com.stripe.core.bbpos.dagger.BbposSdkModule
import com.stripe.core.bbpos.dagger.`BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory`
import com.stripe.core.bbpos.dagger.BbposUpdateModule_ProvideBbposOtaListenerFactory
import com.stripe.core.device.BuildValues
import com.stripe.core.device.HardwareManufacturer
import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.cots.common.compatibility.StrongBoxEnforcement
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.dagger.CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory
import com.stripe.uuid.UuidGenerator
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each hand-kept Dagger factory builds what it provides from its providers, a new one on each get(). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaggerFactoriesTest {
    /**
     * One LoggerFactory is shared by every factory below.
     */
    private val loggerFactory = LoggerFactory()
    /**
     * Each get() returns this very value, so assertSame can compare what a factory stored with
     * what was passed in.
     */
    private fun <T> of(value: T) = Provider { value }

    @Test
    fun theFactoriesProvideWhatTheirModulesBuild() {
        val settings = SettingsRepository()
        val transactions = CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory
            .create(of(settings), of(object : CancelableOperationEventListener {}), of(loggerFactory))
        // The repository keeps the SettingsRepository it was given.
        assertSame(settings, transactions.get().settingsRepository)
        // The factory is unscoped, so each get() builds a new repository.
        assertNotSame(transactions.get(), transactions.get())

        val statusManager = AdapterModule_ProvideTerminalStatusManagerFactory
            .create(of(object : TerminalListener {}), Provider { transactions.get() }, of(CoroutineScope(Dispatchers.IO)), of(loggerFactory)).get()
        assertNull(statusManager.activeReader)

        val uuids = UuidGenerator()
        assertSame(uuids, AdapterModule_ProvideResetPaymentStateRepositoryFactory.create(of(uuids)).get().uuidGenerator)

        val tokens = ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory.create(
            of(object : ConnectionTokenProvider {
                // Answers synchronously, so getConnectionToken below can return at once.
                override fun fetchConnectionToken(callback: ConnectionTokenCallback) = callback.onSuccess("pst_factory")
            }),
            of({ System.currentTimeMillis() }), of(Executors.newSingleThreadExecutor()), of(loggerFactory), of(1_000L),
        ).get()
        // The token from the provider comes back through the repository.
        assertEquals("pst_factory", tokens.getConnectionToken())

        // CotsModule's provide method belongs to the module instance, so create takes the module
        // object first.
        val keys = CotsModule_ProvidePreFlightKeyGeneratorFactory.create(
            CotsModule(), of(ApplicationProvider.getApplicationContext()), of(BuildValues()), of(StrongBoxEnforcement.ENFORCED), of(loggerFactory),
        ).get()
        assertEquals(StrongBoxEnforcement.ENFORCED, keys.strongBoxEnforcement)

        // HardwareManufacturer's second argument becomes the reader app package name.
        val packageName = `AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory`
            .create(of(HardwareManufacturer("maker", "com.maker.reader")))
        assertEquals("com.maker.reader", packageName.get().value)
        // A Dagger factory is itself a Provider, so the package-name factory feeds the server
        // factory directly.
        assertEquals("com.maker.reader", `AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory`.create(packageName).get().packageName.value)

        val capabilities = `BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory`
            .create(BbposSdkModule(), of(ReaderFeatureFlags(enable_stack_traces = true))).get()
        assertEquals(true, capabilities.stackTraces)

        var flagReads = 0
        val updateListener = object : ReaderUpdateListener {}
        // The flag Provider counts its calls.
        val ota = BbposUpdateModule_ProvideBbposOtaListenerFactory
            .create(of(updateListener), of(loggerFactory), Provider { flagReads++; true }).get()
        assertSame(updateListener, ota.listener)
        // get() never called the flag Provider, so building the OTA listener does not read the
        // flag.
        assertEquals(0, flagReads)
    }
}
