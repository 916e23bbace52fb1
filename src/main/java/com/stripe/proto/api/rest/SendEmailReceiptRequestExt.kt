/*
 * Copies the fields of a SendEmailReceiptRequest into an OkHttp URL, form body or multipart body,
 * with one extension per builder type. Each returns its builder so calls chain, and every key is
 * passed through wrapWith with the caller's context.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody

public object SendEmailReceiptRequestExt {
  /**
   * A null intent adds nothing, and each address adds its own entry under the wrapped key plus
   * "[]" in list order, so two addresses give two repeated keys.
   */
  public fun HttpUrl.Builder.addSendEmailReceiptRequest(message: SendEmailReceiptRequest,
      context: String): HttpUrl.Builder {
    message.payment_intent?.also { addQueryParameter("payment_intent".wrapWith(context),
              it.toString()) }
    message.email_to.forEach {
      if (it != null) {
        addQueryParameter("${"email_to".wrapWith(context)}[]", it.toString())
      }
    }

    return this
  }

  public fun FormBody.Builder.addSendEmailReceiptRequest(message: SendEmailReceiptRequest,
      context: String): FormBody.Builder {
    message.payment_intent?.also { add("payment_intent".wrapWith(context), it.toString()) }
    message.email_to.forEach {
      if (it != null) {
        add("${"email_to".wrapWith(context)}[]", it.toString())
      }
    }

    return this
  }

  public fun MultipartBody.Builder.addSendEmailReceiptRequest(message: SendEmailReceiptRequest,
      context: String): MultipartBody.Builder {
    message.payment_intent?.also { addFormDataPart("payment_intent".wrapWith(context),
              it.toString()) }
    message.email_to.forEach {
      if (it != null) {
        addFormDataPart("${"email_to".wrapWith(context)}[]", it.toString())
      }
    }

    return this
  }

}
