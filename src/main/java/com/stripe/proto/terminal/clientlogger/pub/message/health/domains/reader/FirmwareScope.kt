/*
 * Carries the FirmwareScope health-log message as opaque bytes. With no fields declared, decoding
 * stores every field as unknown, and encoding writes those same bytes back. The builder, equality,
 * hashing and adapter all operate only on that byte string, while toString and redact reveal
 * nothing of it.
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
 * FirmwareScope as its callers use it: a message carried whole (no field is read by the code here), so
 * only its unknown fields travel through encode and decode.
 */
class FirmwareScope(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FirmwareScope, FirmwareScope.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Copies the unknown bytes into the new builder; without this, newBuilder().build() would lose
    // the message's content.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality and the hash come only from the unknown bytes, which keeps equals and hashCode
   * consistent with each other.
   */
  override fun equals(other: Any?): Boolean =
      other === this || (other is FirmwareScope && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "FirmwareScope{}"

  class Builder : Message.Builder<FirmwareScope, Builder>() {
    override fun build(): FirmwareScope = FirmwareScope(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FirmwareScope> = object : ProtoAdapter<FirmwareScope>(
      FieldEncoding.LENGTH_DELIMITED,
      FirmwareScope::class,
      "type.googleapis.com/com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope",
      Syntax.PROTO_3,
      null,
      null
    ) {
      // This is the unframed byte count; the LENGTH_DELIMITED tag and length prefix are counted by
      // the caller.
      override fun encodedSize(value: FirmwareScope): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: FirmwareScope) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single byte run, so both encode paths produce identical
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: FirmwareScope) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag read is unknown here, so all of it is collected by forEachTag into the new
      // message's unknown fields.
      override fun decode(reader: ProtoReader): FirmwareScope =
          FirmwareScope(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Drops all carried bytes, so a redacted scope holds nothing.
      override fun redact(value: FirmwareScope): FirmwareScope = FirmwareScope()
    }
  }
}
