/*
 * Fetches two read-only mobile settings, the distribution policy and the feature set, each with a
 * parameterless GET whose Response the caller must check for success.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.DistributionPolicyDto
import com.torvanix.app.data.model.MobileFeaturesDto
import retrofit2.Response
import retrofit2.http.GET

interface MobilePolicyApi {
    @GET("api/mobile/distribution")
    suspend fun getDistribution(): Response<DistributionPolicyDto>

    @GET("api/mobile/features")
    suspend fun getFeatures(): Response<MobileFeaturesDto>
}
