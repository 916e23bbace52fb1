package com.torvanix.app.data.repository

import android.util.Log
import com.google.gson.JsonElement
import com.torvanix.app.data.api.MobilePolicyApi
import com.torvanix.app.data.model.DistributionPolicyDto
import com.torvanix.app.data.model.MobileFeaturesDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Pulls the distribution policy and mobile feature flags from
 * [MobilePolicyApi] and publishes them as a [StateFlow] of
 * [MobilePolicySnapshot].
 */
@Singleton
class MobilePolicyRepository @Inject constructor(
    private val api: MobilePolicyApi
) {
    /**
     * SupervisorJob keeps the scope usable after a failed child, and IO suits the blocking network
     * calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _state = MutableStateFlow(MobilePolicySnapshot())
    val state: StateFlow<MobilePolicySnapshot> = _state.asStateFlow()

    /**
     * Fire-and-forget refresh. Failures are logged and do not reach the
     * caller.
     */
    fun refreshAsync() {
        scope.launch {
            // A thrown endpoint call ends up here, not in lastError, and the snapshot stays
            // unchanged.
            runCatching { refresh() }
                .onFailure { Log.w(TAG, "refresh failed", it) }
        }
    }

    /**
     * Refresh if the cached snapshot is older than [staleAfterMs].
     */
    fun refreshIfStaleAsync(staleAfterMs: Long = 60_000L) {
        val last = _state.value.lastRefreshedAtMs
        // The snapshot starts at 0, so the first check always refreshes. With the default 60_000
        // and a last refresh at 10_000, a refresh runs from 70_000 on.
        if (System.currentTimeMillis() - last >= staleAfterMs) {
            refreshAsync()
        }
    }

    /**
     * Fetches both endpoints one after the other. A failed endpoint keeps
     * its previous value in the snapshot and is recorded in `lastError`.
     */
    suspend fun refresh(): MobilePolicySnapshot {
        // The calls run in sequence, so if getDistribution throws, getFeatures is never called.
        val distribution = api.getDistribution()
        val features = api.getFeatures()

        // A successful response with a null body also keeps the previous value.
        val newDistribution = if (distribution.isSuccessful) distribution.body() else null
        val newFeatures = if (features.isSuccessful) features.body() else null
        val errors = buildList {
            if (!distribution.isSuccessful) add("distribution=${distribution.code()}")
            if (!features.isSuccessful) add("features=${features.code()}")
        }

        // The time is stamped even when both endpoints fail, so the next stale check waits a full
        // window.
        val merged = MobilePolicySnapshot(
            distribution = newDistribution ?: _state.value.distribution,
            features = newFeatures ?: _state.value.features,
            lastRefreshedAtMs = System.currentTimeMillis(),
            lastError = errors.takeIf { it.isNotEmpty() }?.joinToString(", ")
        )
        _state.value = merged
        return merged
    }

    /**
     * UI helper: returns the raw feature flag, or null if absent.
     */
    fun feature(key: String): JsonElement? {
        return _state.value.features?.features?.get(key)
    }

    /** UI helper: convenience for boolean UI gating. */
    fun isFeatureEnabled(key: String, default: Boolean = false): Boolean {
        val element = feature(key) ?: return default
        return try {
            when {
                // Order matters: a primitive is checked first, and an "android" key wins over
                // "enabled". Only the string "true", in any case, counts as enabled, and numbers
                // fall to default.
                element.isJsonPrimitive && element.asJsonPrimitive.isBoolean ->
                    element.asBoolean
                element.isJsonPrimitive && element.asJsonPrimitive.isString ->
                    element.asString.equals("true", ignoreCase = true)
                element.isJsonObject && element.asJsonObject.has("android") ->
                    element.asJsonObject.get("android").asBoolean
                element.isJsonObject && element.asJsonObject.has("enabled") ->
                    element.asJsonObject.get("enabled").asBoolean
                else -> default
            }
        } catch (e: Exception) {
            // A nested value such as a JSON null or an object makes asBoolean throw, which yields
            // default.
            Log.w(TAG, "isFeatureEnabled($key) parse error: ${e.message}")
            default
        }
    }

    companion object {
        private const val TAG = "MobilePolicy"
    }
}
