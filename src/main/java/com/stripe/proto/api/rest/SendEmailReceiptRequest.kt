/*
 * Holds a proto3 request for an email receipt on one payment intent: an optional intent ID in tag
 * 1 and a repeated, redacted list of recipient addresses in tag 2. Messages are immutable, so
 * changes go through newBuilder or copy, and Builder.build creates a new instance. The companion
 * ADAPTER converts messages to and from the wire format. Tags this class does not know are kept in
 * unknownFields and written back out on encode.
 */
package com.stripe.proto.api.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Send an email receipt for a paymentIntent.
 */
class SendEmailReceiptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "paymentIntent",
    schemaIndex = 0,
  )
  @JvmField
  val payment_intent: String? = null,
  email_to: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendEmailReceiptRequest, SendEmailReceiptRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The address list is declared in the body so the constructor argument first passes through
   * immutableCopyOf, which stores an immutable copy that later changes to the caller's list cannot
   * reach.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "emailTo",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
    redacted = true,
  )
  @JvmField
  val email_to: List<String> = immutableCopyOf("email_to", email_to)

  /**
   * The builder gets the same immutable list, and the unknown fields are carried over so a message
   * rebuilt from it keeps them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_intent = payment_intent
    builder.email_to = email_to
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendEmailReceiptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_intent != other.payment_intent) return false
    if (email_to != other.email_to) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that works out to 0 is recomputed on every call; for example, unknown fields hashing to 1
   * and a null intent give 1 * 37 + 0 = 37 before the list is folded in.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (payment_intent?.hashCode() ?: 0)
      result = result * 37 + email_to.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (payment_intent != null) result += """payment_intent=$payment_intent"""
    // A fixed mask replaces the addresses, so only whether any exist is shown; with a null intent
    // and no addresses the result is "SendEmailReceiptRequest{}".
    if (email_to.isNotEmpty()) result += """email_to=██"""
    return result.joinToString(prefix = "SendEmailReceiptRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    payment_intent: String? = this.payment_intent,
    email_to: List<String> = this.email_to,
    unknownFields: ByteString = this.unknownFields,
  ): SendEmailReceiptRequest = SendEmailReceiptRequest(payment_intent, email_to,
      unknownFields)

  class Builder : Message.Builder<SendEmailReceiptRequest, Builder>() {
    @JvmField
    var payment_intent: String? = null

    @JvmField
    var email_to: List<String> = emptyList()

    /**
     * The ID of the paymentIntent you want to send the receipt for.
     */
    fun payment_intent(payment_intent: String?): Builder {
      this.payment_intent = payment_intent
      return this
    }

    /**
     * A list of email addresses to send a receipt for.
     */
    fun email_to(email_to: List<String>): Builder {
      // Throws on null elements; the list is stored as passed and copied only when build hands it
      // to the constructor.
      checkElementsNotNull(email_to)
      this.email_to = email_to
      return this
    }

    public override fun build(): SendEmailReceiptRequest = SendEmailReceiptRequest(payment_intent,
        email_to, buildUnknownFields())
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendEmailReceiptRequest> =
        object : ProtoAdapter<SendEmailReceiptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendEmailReceiptRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.SendEmailReceiptRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(`value`: SendEmailReceiptRequest): Int {
        var size = value.unknownFields.size
        if (value.payment_intent != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
            value.payment_intent)
        // An empty address list adds no bytes because each repeated element is sized on its own.
        size += ProtoAdapter.STRING_VALUE.asRepeated().encodedSizeWithTag(2, value.email_to)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SendEmailReceiptRequest): Unit {
        if (value.payment_intent != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.payment_intent)
        ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 2, value.email_to)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run opposite to the forward
      // encode and the output still reads tag 1, tag 2, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: SendEmailReceiptRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 2, value.email_to)
        if (value.payment_intent != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.payment_intent)
      }

      public override fun decode(reader: ProtoReader): SendEmailReceiptRequest {
        var payment_intent: String? = null
        val email_to = mutableListOf<String>()
        // Each tag 2 occurrence appends one address, while a repeated tag 1 keeps only the last
        // value; bytes of unrecognized tags come back as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_intent = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> email_to.add(ProtoAdapter.STRING_VALUE.decode(reader) ?: "")
            else -> reader.readUnknownField(tag)
          }
        }
        return SendEmailReceiptRequest(
          payment_intent = payment_intent,
          email_to = email_to,
          unknownFields = unknownFields
        )
      }

      // Redaction empties the address list and drops the unknown fields, while the intent ID goes
      // through the string adapter's own redact.
      public override fun redact(`value`: SendEmailReceiptRequest): SendEmailReceiptRequest =
          value.copy(
        payment_intent = value.payment_intent?.let(ProtoAdapter.STRING_VALUE::redact),
        email_to = emptyList(),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): SendEmailReceiptRequest =
        Builder().apply(body).build()
  }
}
