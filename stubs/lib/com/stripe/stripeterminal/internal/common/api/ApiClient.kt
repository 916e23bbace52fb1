// Stand-in for the payment terminal SDK's ApiClient (not in the tree, not served): the backend calls the
// internals make, over HTTP (OkHttp, JSON through Gson) to the base URL it is given, and image downloads.
package com.stripe.stripeterminal.internal.common.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.terminal.api.ActivateReaderRequest
import com.stripe.terminal.api.ActivateReaderResponse
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ApiClient(baseUrl: String, private val httpClient: OkHttpClient = OkHttpClient()) {
    private val baseUrl = baseUrl.toHttpUrl()
    private val gson = Gson()

    fun activateReader(request: ActivateReaderRequest): ActivateReaderResponse {
        val call = Request.Builder()
            .url(baseUrl.resolve("v1/terminal/reader_activations")!!)
            .header("Authorization", "Bearer ${request.connectionToken}")
            .post(gson.toJson(request).toRequestBody(JSON))
            .build()
        return gson.fromJson(send(call), ActivateReaderResponse::class.java)
    }

    fun retrievePaymentIntent(id: String): PaymentIntent {
        val json = gson.fromJson(send(Request.Builder().url(baseUrl.resolve("v1/payment_intents/$id")!!).build()), JsonObject::class.java)
        return PaymentIntent(json.get("id").asString, json.get("status").asString)
    }

    fun downloadImageAsset(imageUrl: String): Result<ByteArray> = runCatching {
        httpClient.newCall(Request.Builder().url(imageUrl).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $imageUrl")
            response.body!!.bytes()
        }
    }

    private fun send(request: Request): String =
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw TerminalException(TerminalErrorCode.DECLINED_BY_STRIPE_API, "HTTP ${response.code}: $body")
            }
            body
        }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
