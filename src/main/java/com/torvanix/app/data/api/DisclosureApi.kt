/*
 * Posts a capture event as a raw RequestBody whose bytes and content type the caller builds.
 */
package com.torvanix.app.data.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DisclosureApi {
    @POST("api/disclosure/capture-events")
    suspend fun postCaptureEvent(@Body body: RequestBody): Response<Unit>
}
