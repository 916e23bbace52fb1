/*
 * Sets up the application. It gives WorkManager a configuration that uses the Hilt worker factory.
 * At startup it starts template seeding on a background scope and asks the policy repository to
 * refresh.
 */
package com.torvanix.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.torvanix.app.data.local.dao.InspectionTemplateDao
import com.torvanix.app.data.local.seed.NfpaTemplates
import com.torvanix.app.data.repository.MobilePolicyRepository

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class TorvanixApp : Hilt_TorvanixApp(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var inspectionTemplateDao: InspectionTemplateDao
    @Inject lateinit var mobilePolicyRepository: MobilePolicyRepository

    /**
     * IO suits the database seeding. SupervisorJob stops one failed child from cancelling the
     * scope, and nothing here cancels the scope.
     */
    private val appScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Each read builds a new Configuration. It needs workerFactory, which Hilt sets during
     * super.onCreate, so it must not be read before then.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Hilt injects the fields during this call, so the DAO and repository below are used only
        // after it.
        super.onCreate()
        // Seed the NFPA templates only when none are stored yet
        appScope.launch {
            NfpaTemplates.seedIfEmpty(inspectionTemplateDao)
        }
        // Refresh the mobile policy without blocking startup
        mobilePolicyRepository.refreshAsync()
    }
}
