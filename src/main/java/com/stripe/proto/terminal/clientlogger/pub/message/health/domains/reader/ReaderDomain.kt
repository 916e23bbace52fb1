/*
 * Defines a protobuf (proto3) message for reader health whose oneof "scope" holds at most one of a
 * firmware scope or a payments scope, along with any unknown fields that were read. Instances are
 * immutable. Changes go through newBuilder or copy, and each path creates a new instance through
 * the constructor, so the at-most-one check runs every time. The companion ADAPTER handles size
 * calculation, forward and reverse encoding, decoding and redaction, passing each set scope to
 * that scope type's own adapter.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class ReaderDomain(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope#ADAPTER",
    oneofName = "scope",
    schemaIndex = 0
  )
  val firmware: FirmwareScope? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope#ADAPTER",
    oneofName = "scope",
    schemaIndex = 1
  )
  val payments: PaymentsScope? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderDomain, ReaderDomain.Builder>(ADAPTER, unknownFields) {
  init {
    // This keeps the oneof rule. Passing both scopes as non-null throws IllegalArgumentException,
    // and passing neither is allowed.
    require(countNonNull(firmware, payments) <= 1) {
      "At most one of firmware, payments may be non-null"
    }
  }

  /**
   * The builder gets the same scope references and unknown fields, so building again without
   * changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.firmware = firmware
    builder.payments = payments
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderDomain) return false
    // Unknown fields count toward equality, so two messages with the same scopes but different
    // unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (firmware != other.firmware) return false
    if (payments != other.payments) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that works out to exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each absent scope adds 0. For example, with only firmware set the result is
      // (unknown.hashCode()*37 + firmware.hashCode())*37.
      result = result * 37 + (firmware?.hashCode() ?: 0)
      result = result * 37 + (payments?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (firmware != null) result += """firmware=$firmware"""
    if (payments != null) result += """payments=$payments"""
    return result.joinToString(prefix = "ReaderDomain{", separator = ", ", postfix = "}")
  }

  fun copy(
    firmware: FirmwareScope? = this.firmware,
    payments: PaymentsScope? = this.payments,
    unknownFields: ByteString = this.unknownFields
  ): ReaderDomain = ReaderDomain(firmware, payments, unknownFields)

  class Builder : Message.Builder<ReaderDomain, Builder>() {
    @JvmField
    var firmware: FirmwareScope? = null

    @JvmField
    var payments: PaymentsScope? = null

    // Setting one scope clears the other to keep the oneof. Assigning the @JvmField fields
    // directly skips this clearing, and build then throws if both are set.
    fun firmware(firmware: FirmwareScope?): Builder {
      this.firmware = firmware
      this.payments = null
      return this
    }

    fun payments(payments: PaymentsScope?): Builder {
      this.payments = payments
      this.firmware = null
      return this
    }

    // The constructor's init check runs here, so a builder holding both scopes fails at build
    // time.
    override fun build(): ReaderDomain = ReaderDomain(
      firmware = firmware,
      payments = payments,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderDomain> = object : ProtoAdapter<ReaderDomain>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderDomain::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/reader/reader_health.proto"
    ) {
      // Each scope is measured with its own tag. A null scope adds nothing, so the size is the
      // unknown bytes plus at most one field.
      override fun encodedSize(`value`: ReaderDomain): Int {
        var size = value.unknownFields.size
        size += FirmwareScope.ADAPTER.encodedSizeWithTag(1, value.firmware)
        size += PaymentsScope.ADAPTER.encodedSizeWithTag(2, value.payments)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReaderDomain) {
        FirmwareScope.ADAPTER.encodeWithTag(writer, 1, value.firmware)
        PaymentsScope.ADAPTER.encodeWithTag(writer, 2, value.payments)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing in the opposite order gives
      // the same byte layout as the forward encode: tag 1, then tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ReaderDomain) {
        writer.writeBytes(value.unknownFields)
        PaymentsScope.ADAPTER.encodeWithTag(writer, 2, value.payments)
        FirmwareScope.ADAPTER.encodeWithTag(writer, 1, value.firmware)
      }

      override fun decode(reader: ProtoReader): ReaderDomain {
        var firmware: FirmwareScope? = null
        var payments: PaymentsScope? = null
        // Tags 1 and 2 go to their scope adapters. Every other tag is kept as unknown bytes and
        // returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> firmware = FirmwareScope.ADAPTER.decode(reader)
            2 -> payments = PaymentsScope.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderDomain(
          firmware = firmware,
          payments = payments,
          unknownFields = unknownFields
        )
      }

      // Each set scope is redacted by its own adapter. Unknown fields are dropped because their
      // contents cannot be inspected.
      override fun redact(`value`: ReaderDomain): ReaderDomain = value.copy(
        firmware = value.firmware?.let(FirmwareScope.ADAPTER::redact),
        payments = value.payments?.let(PaymentsScope.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * This runs body against a new Builder and then builds, so the oneof check runs once at the
     * end.
     */
    inline fun build(body: Builder.() -> Unit): ReaderDomain = Builder().apply(body).build()
  }
}
