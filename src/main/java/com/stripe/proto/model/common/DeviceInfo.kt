/*
 * A Wire proto3 message with no declared fields: whatever bytes it decodes are kept as unknown
 * fields and written back unchanged, so it round-trips any sender's content. Builder, equals,
 * hashCode and ADAPTER all work only on those unknown bytes. toString shows none of them, and
 * redact drops them all.
 */
package com.stripe.proto.model.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * DeviceInfo as its callers use it: a message carried whole (no field is read by the code here), so
 * only its unknown fields travel through encode and decode.
 */
class DeviceInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceInfo, DeviceInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Seeds the builder with this message's unknown bytes, so newBuilder().build() gives a message
    // equal to this one.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal exactly when their unknown bytes match, so two messages with no bytes
   * are equal.
   */
  override fun equals(other: Any?): Boolean =
      other === this || (other is DeviceInfo && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DeviceInfo{}"

  class Builder : Message.Builder<DeviceInfo, Builder>() {
    override fun build(): DeviceInfo = DeviceInfo(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceInfo> = object : ProtoAdapter<DeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceInfo::class,
      "type.googleapis.com/com.stripe.proto.model.common.DeviceInfo",
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Returns the raw byte count, because writeBytes adds no framing. The enclosing field's tag
      // and length prefix are added outside this method.
      override fun encodedSize(value: DeviceInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: DeviceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DeviceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads tags until the message ends and returns the unknown fields it collected.
      // Since no tag is declared, every field goes through readUnknownField.
      override fun decode(reader: ProtoReader): DeviceInfo =
          DeviceInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Redaction returns an empty message, so none of the carried bytes survive into redacted
      // output.
      override fun redact(value: DeviceInfo): DeviceInfo = DeviceInfo()
    }
  }
}
