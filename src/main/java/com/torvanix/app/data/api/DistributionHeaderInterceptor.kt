/*
 * Adds fixed client-identification headers to outgoing requests as an OkHttp interceptor.
 */
package com.torvanix.app.data.api

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stamps every outgoing request with the distribution channel, platform,
 * client and client version headers.
 */
@Singleton
class DistributionHeaderInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces any value already set under the same name instead of adding a second
        // one, so a caller's own X-Client or version header is overwritten.
        val request = original.newBuilder()
            .header("X-Distribution-Channel", "internal")
            .header("X-Mobile-Platform", "android")
            .header("X-Client", "mobile-android")
            .header("X-Client-Version", "4.4.1-internal")
            .build()
        return chain.proceed(request)
    }
}
