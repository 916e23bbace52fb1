/*
 * An immutable proto3 request message that carries two optional DeviceInfo submessages, a
 * connection token that is hidden from logs, and a boolean flag. Instances are built through the
 * constructor, the mutable Builder or the build DSL. The ADAPTER turns them to and from protobuf
 * bytes. Decoding fills locals from the reader's tags and then calls the constructor, while
 * encoding skips scalars that hold their default values. Bytes for tags this class does not know
 * are kept in unknownFields and written back out, except by redact, which drops them along with
 * the token.
 */
package com.stripe.proto.api.armada

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.model.common.DeviceInfo
import okio.ByteString

/**
 * Each default matches the proto3 identity value for its field, and unknownFields defaults to
 * empty bytes. This is why a message with nothing set encodes to zero bytes.
 */
class CreateAodSessionTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.DeviceInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceInfo",
    schemaIndex = 0
  )
  @JvmField
  val device_info: DeviceInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    jsonName = "connectionToken",
    schemaIndex = 1
  )
  @JvmField
  val connection_token: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "generateOfflineSessionToken",
    schemaIndex = 2
  )
  @JvmField
  val generate_offline_session_token: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.common.DeviceInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "posDeviceInfo",
    schemaIndex = 3
  )
  @JvmField
  val pos_device_info: DeviceInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAodSessionTokenRequest, CreateAodSessionTokenRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an untouched builder returns a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_info = device_info
    builder.connection_token = connection_token
    builder.generate_offline_session_token = generate_offline_session_token
    builder.pos_device_info = pos_device_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so two messages with the same known fields but different
   * unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateAodSessionTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (device_info != other.device_info) return false
    if (connection_token != other.connection_token) return false
    if (generate_offline_session_token != other.generate_offline_session_token) return false
    if (pos_device_info != other.pos_device_info) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * message whose real hash is 0 is therefore recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device_info?.hashCode() ?: 0)
      result = result * 37 + connection_token.hashCode()
      result = result * 37 + generate_offline_session_token.hashCode()
      result = result * 37 + (pos_device_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_info != null) result += """device_info=$device_info"""
    // The token is printed as two block characters whatever its value, even when empty, so it
    // never reaches logs through toString. The device fields appear only when non-null, while the
    // flag is always shown.
    result += "connection_token=\u2588\u2588"
    result += """generate_offline_session_token=$generate_offline_session_token"""
    if (pos_device_info != null) result += """pos_device_info=$pos_device_info"""
    return result.joinToString(prefix = "CreateAodSessionTokenRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument that is not passed keeps its current value, which lets redact override only the
   * fields it needs to change.
   */
  fun copy(
    device_info: DeviceInfo? = this.device_info,
    connection_token: String = this.connection_token,
    generate_offline_session_token: Boolean = this.generate_offline_session_token,
    pos_device_info: DeviceInfo? = this.pos_device_info,
    unknownFields: ByteString = this.unknownFields,
  ): CreateAodSessionTokenRequest = CreateAodSessionTokenRequest(device_info, connection_token,
      generate_offline_session_token, pos_device_info, unknownFields)

  class Builder : Message.Builder<CreateAodSessionTokenRequest, Builder>() {
    @JvmField
    var device_info: DeviceInfo? = null

    @JvmField
    var connection_token: String = ""

    @JvmField
    var generate_offline_session_token: Boolean = false

    @JvmField
    var pos_device_info: DeviceInfo? = null

    fun device_info(device_info: DeviceInfo?): Builder {
      this.device_info = device_info
      return this
    }

    fun connection_token(connection_token: String): Builder {
      this.connection_token = connection_token
      return this
    }

    fun generate_offline_session_token(generate_offline_session_token: Boolean): Builder {
      this.generate_offline_session_token = generate_offline_session_token
      return this
    }

    fun pos_device_info(pos_device_info: DeviceInfo?): Builder {
      this.pos_device_info = pos_device_info
      return this
    }

    // buildUnknownFields returns the unknown bytes added to this builder, such as those copied in
    // by newBuilder.
    override fun build(): CreateAodSessionTokenRequest = CreateAodSessionTokenRequest(
      device_info = device_info,
      connection_token = connection_token,
      generate_offline_session_token = generate_offline_session_token,
      pos_device_info = pos_device_info,
      unknownFields = buildUnknownFields())
  }

  companion object {
    /**
     * Uses LENGTH_DELIMITED framing and PROTO_3 syntax. Under proto3, scalar fields equal to their
     * identity value are left out of the encoding.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateAodSessionTokenRequest> = object :
        ProtoAdapter<CreateAodSessionTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateAodSessionTokenRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.armada.CreateAodSessionTokenRequest", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/api/armada/armada_service.proto"
    ) {
      // This must skip exactly the fields that encode skips, or the declared size would not match
      // the written bytes. For example, with token "abc", the flag false, no devices and no
      // unknown bytes, the size is 1 key byte + 1 length byte + 3 = 5. A null DeviceInfo adds 0.
      override fun encodedSize(value: CreateAodSessionTokenRequest): Int {
        var size = value.unknownFields.size
        size += DeviceInfo.ADAPTER.encodedSizeWithTag(1, value.device_info)
        if (value.connection_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.connection_token)
        if (value.generate_offline_session_token != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.generate_offline_session_token)
        size += DeviceInfo.ADAPTER.encodedSizeWithTag(4, value.pos_device_info)
        return size
      }

      // Fields are written in ascending tag order, with the preserved unknown bytes appended last.
      override fun encode(writer: ProtoWriter, value: CreateAodSessionTokenRequest): Unit {
        DeviceInfo.ADAPTER.encodeWithTag(writer, 1, value.device_info)
        if (value.connection_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.connection_token)
        if (value.generate_offline_session_token != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.generate_offline_session_token)
        DeviceInfo.ADAPTER.encodeWithTag(writer, 4, value.pos_device_info)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends data, so the steps run in the opposite order: unknown bytes
      // first, then tag 4 down to tag 1. The resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CreateAodSessionTokenRequest): Unit {
        writer.writeBytes(value.unknownFields)
        DeviceInfo.ADAPTER.encodeWithTag(writer, 4, value.pos_device_info)
        if (value.generate_offline_session_token != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.generate_offline_session_token)
        if (value.connection_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.connection_token)
        DeviceInfo.ADAPTER.encodeWithTag(writer, 1, value.device_info)
      }

      // Each local starts at its default, so a field missing from the input keeps its identity
      // value. If a tag appears twice, the later value replaces the earlier one. Any other tag is
      // read by readUnknownField, and forEachTag returns those bytes to become unknownFields.
      override fun decode(reader: ProtoReader): CreateAodSessionTokenRequest {
        var device_info: DeviceInfo? = null
        var connection_token: String = ""
        var generate_offline_session_token: Boolean = false
        var pos_device_info: DeviceInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_info = DeviceInfo.ADAPTER.decode(reader)
            2 -> connection_token = ProtoAdapter.STRING.decode(reader)
            3 -> generate_offline_session_token = ProtoAdapter.BOOL.decode(reader)
            4 -> pos_device_info = DeviceInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateAodSessionTokenRequest(
          device_info = device_info,
          connection_token = connection_token,
          generate_offline_session_token = generate_offline_session_token,
          pos_device_info = pos_device_info,
          unknownFields = unknownFields
        )
      }

      // The token becomes empty, and both devices are redacted through DeviceInfo's own adapter,
      // with null left as null. Unknown bytes are dropped because their contents cannot be
      // inspected here. The flag is kept unchanged.
      override fun redact(value: CreateAodSessionTokenRequest): CreateAodSessionTokenRequest =
          value.copy(
        device_info = value.device_info?.let(DeviceInfo.ADAPTER::redact),
        connection_token = "",
        pos_device_info = value.pos_device_info?.let(DeviceInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the body against a new Builder, then builds. Fields the body does not set keep their
     * defaults.
     */
    fun build(body: Builder.() -> Unit): CreateAodSessionTokenRequest =
        Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}
