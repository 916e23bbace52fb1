package com.torvanix.app.data.api

import android.util.Log

import com.torvanix.app.data.local.TokenStore

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Attaches the bearer token to every outgoing request.
 *
 * Also acts as a low-cost observability hook: every request is logged to
 * logcat with method + path + whether we attached a bearer token. This
 * lets `adb logcat -s TorvanixAuth` show whether an auth header shipped
 * when troubleshooting 401s.
 */
class AuthInterceptor @Inject constructor(
    private val tokenStore: TokenStore
) : Interceptor {

    /**
     * The token is read on every request, so a changed or cleared token takes effect on the next
     * call without rebuilding the client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenStore.readAccessTokenBlocking()
        val original = chain.request()
        // Three buckets, not two — keep SENTINEL distinct so we don't ship
        // the literal string "Bearer cookie-session" as an Authorization
        // header.
        val isSentinel = token == "cookie-session"
        // Null, blank and sentinel tokens all send the request unchanged. Only a real token gets a
        // header.
        val attachBearer = !token.isNullOrBlank() && !isSentinel
        val tag = when {
            token.isNullOrBlank() -> "NULL"
            isSentinel -> "SENTINEL"
            else -> "PRESENT"
        }

        // Logs only the method, the encoded path (which has no query string) and the bucket name,
        // never the token itself.
        Log.d(TAG, "→ ${original.method} ${original.url.encodedPath} | token=$tag")

        if (isSentinel) {
            Log.w(
                TAG,
                "Skipping Authorization header — TokenStore holds " +
                    "COOKIE_SESSION_SENTINEL. This request " +
                    "will go unauthenticated; expect 401 unless server " +
                    "accepts a cookie session."
            )
        }

        val request = if (attachBearer) {
            original.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else {
            original
        }

        // A 401 is only logged. The response is returned unchanged, with no retry or refresh here.
        val response = chain.proceed(request)
        if (response.code == 401) {
            Log.w(
                TAG,
                "← 401 ${original.method} ${original.url.encodedPath} (token=$tag)"
            )
        }
        return response
    }

    private companion object {
        const val TAG = "TorvanixAuth"
    }
}
