package com.torvanix.app.data.api

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tracks the most recent `ETag` response header per record path so
 * subsequent mutations (`PATCH`/`PUT`/`POST`) carry the matching `If-Match`.
 */
@Singleton
class EtagCacheInterceptor @Inject constructor() : Interceptor {

    /**
     * In memory only, so every tag is lost when the process dies. A concurrent map because
     * requests run on many threads at once.
     */
    private val cache = ConcurrentHashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Keyed by path alone, so every method on the same path shares one entry; e.g.
        // "/api/ahj/incidents/42/" becomes "/api/ahj/incidents/42".
        val pathKey = cacheKeyForPath(original.url.encodedPath)

        val mutableRequest = original.newBuilder()

        // Only inject `If-Match` on mutations against a known record path,
        // and only when the caller has not explicitly set one.
        val method = original.method.uppercase()
        // GET, DELETE and other methods never get an If-Match.
        val isMutation = method == "PATCH" || method == "PUT" || method == "POST"
        if (isMutation && original.header("If-Match") == null && looksLikeRecordPath(pathKey)) {
            // With no cached tag the mutation goes out without If-Match.
            cache[pathKey]?.let { mutableRequest.header("If-Match", it) }
        }

        val response = chain.proceed(mutableRequest.build())

        // Only successful responses update the entry, so after a failed mutation the old tag
        // stays. Both reads and writes refresh it.
        if (response.isSuccessful && looksLikeRecordPath(pathKey)) {
            response.header("ETag")?.takeIf { it.isNotBlank() }?.let {
                cache[pathKey] = it
            }
        }
        return response
    }

    /** Empties the in-memory entry map. */
    fun clear() {
        // After this, mutations go out without If-Match until a fresh ETag is seen.
        cache.clear()
    }

    /**
     * Path-based key. The query string is dropped and trailing slashes
     * are trimmed.
     */
    private fun cacheKeyForPath(path: String): String {
        val q = path.indexOf('?')
        return if (q < 0) path.trimEnd('/') else path.substring(0, q).trimEnd('/')
    }

    /**
     * Best-effort guard so we only fan out `If-Match` on rows that look
     * like REST resources — last segment is non-empty and is either a
     * numeric id or UUID-shaped.
     */
    private fun looksLikeRecordPath(path: String): Boolean {
        val last = path.substringAfterLast('/', "")
        // A collection path such as "/api/ahj/incidents" ends in "incidents" and is rejected.
        if (last.isEmpty()) return false
        // Numeric ids or UUID-shaped strings qualify.
        if (last.all { it.isDigit() }) return true
        // Anchored 8-4-4-4-12 hex pattern in either case, so "abc-123" does not match.
        if (UUID_REGEX.matches(last)) return true
        return false
    }

    companion object {
        private val UUID_REGEX =
            Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")
    }
}
