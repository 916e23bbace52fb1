/*
 * Carries the PaymentsScope health-log message as opaque bytes. No fields are declared, so decode
 * files every field under unknown fields and encode writes them back as they came. All members act
 * on that byte string alone; toString prints no content and redact yields an empty message.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * PaymentsScope as its callers use it: a message carried whole (no field is read by the code here), so
 * only its unknown fields travel through encode and decode.
 */
class PaymentsScope(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentsScope, PaymentsScope.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Passes the unknown bytes on, so a built copy equals the original.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares only unknown bytes, so two empty scopes are equal, and hashCode follows the same
   * bytes.
   */
  override fun equals(other: Any?): Boolean =
      other === this || (other is PaymentsScope && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "PaymentsScope{}"

  class Builder : Message.Builder<PaymentsScope, Builder>() {
    override fun build(): PaymentsScope = PaymentsScope(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentsScope> = object : ProtoAdapter<PaymentsScope>(
      FieldEncoding.LENGTH_DELIMITED,
      PaymentsScope::class,
      "type.googleapis.com/com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope",
      Syntax.PROTO_3,
      null,
      null
    ) {
      // This is the size without framing. The tag and length prefix for LENGTH_DELIMITED encoding
      // are added by the caller.
      override fun encodedSize(value: PaymentsScope): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: PaymentsScope) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PaymentsScope) {
        writer.writeBytes(value.unknownFields)
      }

      // Reads to the end of the message, keeping each field as an unknown field, since no tag has
      // a declared meaning here.
      override fun decode(reader: ProtoReader): PaymentsScope =
          PaymentsScope(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Returns an empty message, discarding every carried byte.
      override fun redact(value: PaymentsScope): PaymentsScope = PaymentsScope()
    }
  }
}
