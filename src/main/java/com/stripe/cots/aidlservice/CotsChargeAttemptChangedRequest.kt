/*
 * Models a protobuf message whose chargeAttempt oneof holds at most one of five nested messages,
 * and converts it to and from wire bytes with Wire and Okio. Each class pairs an immutable Message
 * with a mutable Builder and a companion ProtoAdapter. Builders and copy feed the constructor,
 * decode reads tags into locals and then calls the constructor, and encode writes the same tags
 * back out. The outer adapter hands each oneof member to that member's own adapter and nests its
 * bytes as a length-delimited field. Unrecognized tags are kept as unknownFields through decode
 * and written back on encode, while redact drops them at every level.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property is null unless that case was chosen, and unknownFields holds bytes from tags this
 * class does not map. Builder.build, copy, decode and the companion build all end in this
 * constructor, so the init check below guards every one of them.
 */
class CotsChargeAttemptChangedRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest${'$'}Unknown#ADAPTER",
        oneofName = "chargeAttempt",
        schemaIndex = 0
    )
    val unknown: Unknown? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest${'$'}Successful#ADAPTER",
        oneofName = "chargeAttempt",
        schemaIndex = 1
    )
    val successful: Successful? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest${'$'}Declined#ADAPTER",
        oneofName = "chargeAttempt",
        schemaIndex = 2
    )
    val declined: Declined? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest${'$'}PendingNextAction#ADAPTER",
        oneofName = "chargeAttempt",
        schemaIndex = 3
    )
    val pendingNextAction: PendingNextAction? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest${'$'}Incomplete#ADAPTER",
        oneofName = "chargeAttempt",
        schemaIndex = 4
    )
    val incomplete: Incomplete? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CotsChargeAttemptChangedRequest,
    CotsChargeAttemptChangedRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * This runs on every construction, including decode. If the bytes contain two different member
     * tags, say 2 and 3, decode fills both locals and this check throws IllegalArgumentException
     * instead of keeping one. An instance with all five members null passes, because the count is
     * 0.
     */
    init {
        // The five fields form the chargeAttempt oneof, so only one may be set.
        require(countNonNull(unknown, successful, declined, pendingNextAction, incomplete) <= 1) {
            "At most one of unknown, successful, declined, pendingNextAction, incomplete may be non-null"
        }
    }

    /**
     * Copies the current case and the unknown bytes into a fresh Builder and leaves this message
     * unchanged. At most one member is non-null here, so the builder starts in a valid state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unknown = unknown
        builder.successful = successful
        builder.declined = declined
        builder.pendingNextAction = pendingNextAction
        builder.incomplete = incomplete
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two requests with the same case but different
     * unrecognized bytes compare unequal. Members are compared with each nested class's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CotsChargeAttemptChangedRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown != other.unknown) return false
        if (successful != other.successful) return false
        if (declined != other.declined) return false
        if (pendingNextAction != other.pendingNextAction) return false
        if (incomplete != other.incomplete) return false
        return true
    }

    /**
     * The hash is cached in Message's hashCode field, where 0 means not yet computed, so a hash
     * that really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
     * member's hash, with 0 for a null member, so at most one member adds anything beyond
     * unknownFields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (unknown?.hashCode() ?: 0)
            result = result * 37 + (successful?.hashCode() ?: 0)
            result = result * 37 + (declined?.hashCode() ?: 0)
            result = result * 37 + (pendingNextAction?.hashCode() ?: 0)
            result = result * 37 + (incomplete?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the member that is set, so a request with no case prints as
     * CotsChargeAttemptChangedRequest{}. Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (unknown != null) result += """unknown=$unknown"""
        if (successful != null) result += """successful=$successful"""
        if (declined != null) result += """declined=$declined"""
        if (pendingNextAction != null) result += """pendingNextAction=$pendingNextAction"""
        if (incomplete != null) result += """incomplete=$incomplete"""
        return result.joinToString(
            prefix = "CotsChargeAttemptChangedRequest{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Goes through the constructor, so the oneof check applies again. For example, copy(successful
     * = s) on a request that already holds declined keeps declined as well and throws, whereas
     * Builder.successful clears the other members first.
     */
    fun copy(
        unknown: Unknown? = this.unknown,
        successful: Successful? = this.successful,
        declined: Declined? = this.declined,
        pendingNextAction: PendingNextAction? = this.pendingNextAction,
        incomplete: Incomplete? = this.incomplete,
        unknownFields: ByteString = this.unknownFields
    ): CotsChargeAttemptChangedRequest = CotsChargeAttemptChangedRequest(unknown, successful, declined,
            pendingNextAction, incomplete, unknownFields)

    class Builder : Message.Builder<CotsChargeAttemptChangedRequest, Builder>() {
        @JvmField
        var unknown: Unknown? = null

        @JvmField
        var successful: Successful? = null

        @JvmField
        var declined: Declined? = null

        @JvmField
        var pendingNextAction: PendingNextAction? = null

        @JvmField
        var incomplete: Incomplete? = null

        // Each of the five setters sets its own member and nulls the other four, so the last
        // setter called decides the case. Passing null leaves all five null, and build accepts
        // that as a request with no case.
        fun unknown(unknown: Unknown?): Builder {
            this.unknown = unknown
            this.successful = null
            this.declined = null
            this.pendingNextAction = null
            this.incomplete = null
            return this
        }

        fun successful(successful: Successful?): Builder {
            this.unknown = null
            this.successful = successful
            this.declined = null
            this.pendingNextAction = null
            this.incomplete = null
            return this
        }

        fun declined(declined: Declined?): Builder {
            this.unknown = null
            this.successful = null
            this.declined = declined
            this.pendingNextAction = null
            this.incomplete = null
            return this
        }

        fun pendingNextAction(pendingNextAction: PendingNextAction?): Builder {
            this.unknown = null
            this.successful = null
            this.declined = null
            this.pendingNextAction = pendingNextAction
            this.incomplete = null
            return this
        }

        fun incomplete(incomplete: Incomplete?): Builder {
            this.unknown = null
            this.successful = null
            this.declined = null
            this.pendingNextAction = null
            this.incomplete = incomplete
            return this
        }

        // Passes the staged members and the bytes collected through addUnknownFields to the
        // constructor. Throws IllegalArgumentException if direct field assignment left two members
        // set.
        override fun build(): CotsChargeAttemptChangedRequest = CotsChargeAttemptChangedRequest(unknown, successful,
                declined, pendingNextAction, incomplete, buildUnknownFields())
    }

    /**
     * A case marker with no declared fields, so its only state is unknownFields. As a member of
     * the outer oneof it is still written with its tag and a zero length, so choosing it survives
     * a round trip even when it is empty.
     */
    class Unknown(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Unknown, Unknown.Builder>(ADAPTER, unknownFields) {
        @Suppress("UNCHECKED_CAST")
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * With no declared fields, two instances are equal exactly when their unknown bytes are
         * equal, even though toString prints Unknown{} for both.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Unknown) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached, unlike the classes that have fields; the hash is just the hash of the
         * unknown bytes.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "Unknown{}"

        /**
         * Only unknownFields can change here. redact uses this to produce an instance with empty
         * bytes.
         */
        fun copy(unknownFields: ByteString = this.unknownFields): Unknown = Unknown(unknownFields)

        /**
         * Has no setters of its own; unknown bytes arrive only through addUnknownFields, which is
         * how newBuilder fills it.
         */
        class Builder : Message.Builder<Unknown, Builder>() {
            override fun build(): Unknown = Unknown(buildUnknownFields())
        }

        companion object {
            /**
             * Uses length-delimited encoding because this is a nested message. The identity
             * argument is null because a message type has no identity value, and the last argument
             * names the proto source path.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Unknown> = object : ProtoAdapter<Unknown>(
                FieldEncoding.LENGTH_DELIMITED, 
                Unknown::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest.Unknown", 
                PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/cots_aidl_service.proto"
            ) {
                // The size is just the retained unknown bytes. It must match what encode writes,
                // because the forward writer uses it as the length prefix when this message is
                // nested.
                override fun encodedSize(value: Unknown): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Unknown) {
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so the order of writes is
                // mirrored. With only unknown bytes there is nothing to reorder.
                override fun encode(writer: ReverseProtoWriter, value: Unknown) {
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag reads fields until the end of this message and returns the bytes that
                // readUnknownField gathered. Every tag goes to the else branch, so all content is
                // kept as unknown fields.
                override fun decode(reader: ProtoReader): Unknown {
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        else -> reader.readUnknownField(tag)
                    }  }
                    return Unknown(
                        unknownFields = unknownFields
                    )
                }

                // Dropping the unknown bytes leaves an empty Unknown. The outer redact calls this
                // for its unknown member.
                override fun redact(value: Unknown): Unknown = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization version id so it is not computed from the class shape.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Runs the lambda on a new Builder and then builds. For this class, the lambda can
             * only add unknown fields.
             */
            inline fun build(body: Builder.() -> Unit): Unknown = Builder().apply(body).build()
        }
    }

    /**
     * The case that carries the charge outcome fields. Every field except amountSurcharge uses
     * proto3 implicit presence: "", 0 and false are not written and are read back as those
     * defaults. amountSurcharge is nullable, so null (absent) and 0 stay distinct through encode
     * and decode.
     */
    class Successful(
        paymentMethodType: String = "",
        amountCharged: Long = 0L,
        amountSurcharge: Long? = null,
        alreadyCompleted: Boolean = false,
        currency: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Successful, Successful.Builder>(ADAPTER, unknownFields) {
        /**
         * Wire's runtime reflection reads the tag and adapter named here. The companion ADAPTER
         * encodes with the same tag numbers directly, so any change to one must also be made in
         * the other.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val paymentMethodType: String = paymentMethodType

        /**
         * The field is UINT64 on the wire but a signed Long here. Values above Long.MAX_VALUE
         * therefore show up as negative Longs, and a negative Long encodes as a 10-byte varint.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val amountCharged: Long = amountCharged

        /**
         * This field has no OMIT_IDENTITY label, so it has explicit presence. A value of 0 is
         * still written, and null means the field is not sent.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            schemaIndex = 2
        )
        val amountSurcharge: Long? = amountSurcharge

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
        val alreadyCompleted: Boolean = alreadyCompleted

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
        )
        val currency: String = currency

        /**
         * Copies all five fields, including a null surcharge, along with the unknown bytes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.paymentMethodType = paymentMethodType
            builder.amountCharged = amountCharged
            builder.amountSurcharge = amountSurcharge
            builder.alreadyCompleted = alreadyCompleted
            builder.currency = currency
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * A surcharge of null and a surcharge of 0 are unequal here, which matches the distinction
         * kept on the wire.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Successful) return false
            if (unknownFields != other.unknownFields) return false
            if (paymentMethodType != other.paymentMethodType) return false
            if (amountCharged != other.amountCharged) return false
            if (amountSurcharge != other.amountSurcharge) return false
            if (alreadyCompleted != other.alreadyCompleted) return false
            if (currency != other.currency) return false
            return true
        }

        /**
         * Follows the same caching rule as the outer class. A null surcharge contributes 0, so it
         * hashes the same as a surcharge of 0L, whose Long hash is also 0; only equals tells them
         * apart.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + paymentMethodType.hashCode()
                result = result * 37 + amountCharged.hashCode()
                result = result * 37 + (amountSurcharge?.hashCode() ?: 0)
                result = result * 37 + alreadyCompleted.hashCode()
                result = result * 37 + currency.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Always prints the four implicit-presence fields, even at their defaults, but prints
         * amountSurcharge only when it is non-null. Unknown fields are not shown.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """paymentMethodType=${sanitize(paymentMethodType)}"""
            result += """amountCharged=$amountCharged"""
            if (amountSurcharge != null) result += """amountSurcharge=$amountSurcharge"""
            result += """alreadyCompleted=$alreadyCompleted"""
            result += """currency=${sanitize(currency)}"""
            return result.joinToString(
                prefix = "Successful{",
                separator = ", ",
                postfix = "}"
            )
        }

        fun copy(
            paymentMethodType: String = this.paymentMethodType,
            amountCharged: Long = this.amountCharged,
            amountSurcharge: Long? = this.amountSurcharge,
            alreadyCompleted: Boolean = this.alreadyCompleted,
            currency: String = this.currency,
            unknownFields: ByteString = this.unknownFields
        ): Successful = Successful(paymentMethodType, amountCharged, amountSurcharge, alreadyCompleted,
                currency, unknownFields)

        /**
         * Starts at the same defaults as the constructor, so calling build() with nothing set
         * gives a Successful equal to Successful().
         */
        class Builder : Message.Builder<Successful, Builder>() {
            @JvmField
            var paymentMethodType: String = ""

            @JvmField
            var amountCharged: Long = 0L

            @JvmField
            var amountSurcharge: Long? = null

            @JvmField
            var alreadyCompleted: Boolean = false

            @JvmField
            var currency: String = ""

            fun paymentMethodType(paymentMethodType: String): Builder {
                this.paymentMethodType = paymentMethodType
                return this
            }

            fun amountCharged(amountCharged: Long): Builder {
                this.amountCharged = amountCharged
                return this
            }

            // Accepts null, which clears the surcharge back to not present.
            fun amountSurcharge(amountSurcharge: Long?): Builder {
                this.amountSurcharge = amountSurcharge
                return this
            }

            fun alreadyCompleted(alreadyCompleted: Boolean): Builder {
                this.alreadyCompleted = alreadyCompleted
                return this
            }

            fun currency(currency: String): Builder {
                this.currency = currency
                return this
            }

            override fun build(): Successful = Successful(
                paymentMethodType = paymentMethodType,
                amountCharged = amountCharged,
                amountSurcharge = amountSurcharge,
                alreadyCompleted = alreadyCompleted,
                currency = currency,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Successful> = object : ProtoAdapter<Successful>(
                FieldEncoding.LENGTH_DELIMITED, 
                Successful::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest.Successful", 
                PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/cots_aidl_service.proto"
            ) {
                // Adds each field that encode will write, under the same conditions, so the size
                // matches the bytes. For example, amountCharged = 1500 costs a 1-byte key (2 shl 3
                // = 16) plus a 2-byte varint (1500 needs 11 bits), 3 bytes in all. amountCharged =
                // 0 costs nothing, amountSurcharge = 0 costs 2 bytes (key 24, value 0), and a null
                // surcharge costs 0.
                override fun encodedSize(value: Successful): Int {
                    var size = value.unknownFields.size
                    if (value.paymentMethodType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.paymentMethodType)
                    if (value.amountCharged != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.amountCharged)
                    // There is no identity check here. encodedSizeWithTag returns 0 only for null,
                    // so an explicit 0 is counted.
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.amountSurcharge)
                    if (value.alreadyCompleted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.alreadyCompleted)
                    if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.currency)
                    return size
                }

                // Writes fields in ascending tag order and then the unknown bytes. Re-encoding a
                // decoded message therefore puts unrecognized fields after the known ones,
                // wherever they first appeared.
                override fun encode(writer: ProtoWriter, value: Successful) {
                    if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentMethodType)
                    if (value.amountCharged != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.amountCharged)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.amountSurcharge)
                    if (value.alreadyCompleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.alreadyCompleted)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.currency)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer prepends, so these steps run in mirrored order: unknown bytes
                // first, then tag 5 down to 1. The final byte order is the same as the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: Successful) {
                    writer.writeBytes(value.unknownFields)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.currency)
                    if (value.alreadyCompleted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.alreadyCompleted)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.amountSurcharge)
                    if (value.amountCharged != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.amountCharged)
                    if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentMethodType)
                }

                // The locals start at the proto3 defaults, so a missing tag yields "", 0, null or
                // false. A tag that repeats overwrites the earlier value, and an unrecognized tag
                // is kept in unknownFields.
                override fun decode(reader: ProtoReader): Successful {
                    var paymentMethodType: String = ""
                    var amountCharged: Long = 0L
                    var amountSurcharge: Long? = null
                    var alreadyCompleted: Boolean = false
                    var currency: String = ""
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        1 -> paymentMethodType = ProtoAdapter.STRING.decode(reader)
                        2 -> amountCharged = ProtoAdapter.UINT64.decode(reader)
                        // Reading tag 3 at all, even with a value of 0, makes the surcharge
                        // non-null.
                        3 -> amountSurcharge = ProtoAdapter.UINT64.decode(reader)
                        4 -> alreadyCompleted = ProtoAdapter.BOOL.decode(reader)
                        5 -> currency = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }  }
                    return Successful(
                        paymentMethodType = paymentMethodType,
                        amountCharged = amountCharged,
                        amountSurcharge = amountSurcharge,
                        alreadyCompleted = alreadyCompleted,
                        currency = currency,
                        unknownFields = unknownFields
                    )
                }

                // None of these fields is marked for redaction, so only the unknown bytes are
                // dropped; the amounts and strings stay.
                override fun redact(value: Successful): Successful = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): Successful = Builder().apply(body).build()
        }
    }

    /**
     * The case with a single string code. An empty code is not written and decodes back as empty,
     * so "" and not sent cannot be told apart.
     */
    class Declined(
        declineCode: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Declined, Declined.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val declineCode: String = declineCode

        @Suppress("UNCHECKED_CAST")
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.declineCode = declineCode
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Declined) return false
            if (unknownFields != other.unknownFields) return false
            if (declineCode != other.declineCode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + declineCode.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Always prints declineCode, even when it is empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """declineCode=${sanitize(declineCode)}"""
            return result.joinToString(
                prefix = "Declined{",
                separator = ", ",
                postfix = "}"
            )
        }

        fun copy(declineCode: String = this.declineCode, unknownFields: ByteString = this.unknownFields):
                Declined = Declined(declineCode, unknownFields)

        class Builder : Message.Builder<Declined, Builder>() {
            @JvmField
            var declineCode: String = ""

            fun declineCode(declineCode: String): Builder {
                this.declineCode = declineCode
                return this
            }

            override fun build(): Declined = Declined(
                declineCode = declineCode,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Declined> = object : ProtoAdapter<Declined>(
                FieldEncoding.LENGTH_DELIMITED, 
                Declined::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest.Declined", 
                PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/cots_aidl_service.proto"
            ) {
                // For example, declineCode = "ab" costs a 1-byte key (10), a 1-byte length and 2
                // UTF-8 bytes, 4 bytes in all. An empty code costs 0.
                override fun encodedSize(value: Declined): Int {
                    var size = value.unknownFields.size
                    if (value.declineCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.declineCode)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Declined) {
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.declineCode)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes are written first because the reverse writer prepends, so they end
                // up after tag 1.
                override fun encode(writer: ReverseProtoWriter, value: Declined) {
                    writer.writeBytes(value.unknownFields)
                    if (value.declineCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.declineCode)
                }

                // A missing tag 1 leaves the empty default, and a repeated tag 1 keeps the last
                // string read.
                override fun decode(reader: ProtoReader): Declined {
                    var declineCode: String = ""
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        1 -> declineCode = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }  }
                    return Declined(
                        declineCode = declineCode,
                        unknownFields = unknownFields
                    )
                }

                // Keeps declineCode; only the unknown bytes are cleared.
                override fun redact(value: Declined): Declined = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): Declined = Builder().apply(body).build()
        }
    }

    /**
     * Another case marker with no declared fields, handled exactly like Unknown. Its content lives
     * only in unknownFields, and the outer message still records it under tag 4 with zero length
     * when it is empty.
     */
    class PendingNextAction(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PendingNextAction, PendingNextAction.Builder>(ADAPTER, unknownFields) {
        @Suppress("UNCHECKED_CAST")
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PendingNextAction) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached; equal instances share the hash of their unknown bytes.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Prints no contents, so instances with different unknown bytes print the same but compare
         * unequal.
         */
        override fun toString(): String = "PendingNextAction{}"

        fun copy(unknownFields: ByteString = this.unknownFields): PendingNextAction =
                PendingNextAction(unknownFields)

        class Builder : Message.Builder<PendingNextAction, Builder>() {
            override fun build(): PendingNextAction = PendingNextAction(buildUnknownFields())
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PendingNextAction> = object : ProtoAdapter<PendingNextAction>(
                FieldEncoding.LENGTH_DELIMITED, 
                PendingNextAction::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest.PendingNextAction", 
                PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/cots_aidl_service.proto"
            ) {
                override fun encodedSize(value: PendingNextAction): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: PendingNextAction) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: PendingNextAction) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is unrecognized here and goes into unknownFields.
                override fun decode(reader: ProtoReader): PendingNextAction {
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        else -> reader.readUnknownField(tag)
                    }  }
                    return PendingNextAction(
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: PendingNextAction): PendingNextAction = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): PendingNextAction = Builder().apply(body).build()
        }
    }

    /**
     * The case with a single reason string. It follows the same rule as Declined: an empty reason
     * is the same as no reason on the wire.
     */
    class Incomplete(
        reason: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Incomplete, Incomplete.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val reason: String = reason

        @Suppress("UNCHECKED_CAST")
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.reason = reason
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Incomplete) return false
            if (unknownFields != other.unknownFields) return false
            if (reason != other.reason) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + reason.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """reason=${sanitize(reason)}"""
            return result.joinToString(
                prefix = "Incomplete{",
                separator = ", ",
                postfix = "}"
            )
        }

        fun copy(reason: String = this.reason, unknownFields: ByteString = this.unknownFields):
                Incomplete = Incomplete(reason, unknownFields)

        class Builder : Message.Builder<Incomplete, Builder>() {
            @JvmField
            var reason: String = ""

            fun reason(reason: String): Builder {
                this.reason = reason
                return this
            }

            override fun build(): Incomplete = Incomplete(
                reason = reason,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Incomplete> = object : ProtoAdapter<Incomplete>(
                FieldEncoding.LENGTH_DELIMITED, 
                Incomplete::class, 
                "type.googleapis.com/com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest.Incomplete", 
                PROTO_3, 
                null, 
                "com/stripe/cots/aidlservice/cots_aidl_service.proto"
            ) {
                // Uses the same size rule as Declined: key, length and the UTF-8 bytes of reason,
                // or 0 when reason is empty.
                override fun encodedSize(value: Incomplete): Int {
                    var size = value.unknownFields.size
                    if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Incomplete) {
                    if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: Incomplete) {
                    writer.writeBytes(value.unknownFields)
                    if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
                }

                // The last tag 1 wins; with no tag 1, reason stays empty.
                override fun decode(reader: ProtoReader): Incomplete {
                    var reason: String = ""
                    val unknownFields = reader.forEachTag { tag -> when (tag) {
                        1 -> reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }  }
                    return Incomplete(
                        reason = reason,
                        unknownFields = unknownFields
                    )
                }

                // Keeps the reason text; only the unknown bytes are removed.
                override fun redact(value: Incomplete): Incomplete = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): Incomplete = Builder().apply(body).build()
        }
    }

    companion object {
        /**
         * The top-level adapter never checks which member is set, because the constructor already
         * guarantees at most one.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CotsChargeAttemptChangedRequest> = object : ProtoAdapter<CotsChargeAttemptChangedRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CotsChargeAttemptChangedRequest::class, 
            "type.googleapis.com/com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest", 
            PROTO_3, 
            null, 
            "com/stripe/cots/aidlservice/cots_aidl_service.proto"
        ) {
            // Each member adapter returns 0 for null, so at most one term is non-zero. For
            // example, a request holding only Unknown() adds a 1-byte key (1 shl 3 or 2 = 10) and
            // a 1-byte length of 0, 2 bytes. A request holding Declined("ab") adds key 26, length
            // 4 and the 4 inner bytes, 6 bytes.
            override fun encodedSize(value: CotsChargeAttemptChangedRequest): Int {
                var size = value.unknownFields.size
                size += Unknown.ADAPTER.encodedSizeWithTag(1, value.unknown)
                size += Successful.ADAPTER.encodedSizeWithTag(2, value.successful)
                size += Declined.ADAPTER.encodedSizeWithTag(3, value.declined)
                size += PendingNextAction.ADAPTER.encodedSizeWithTag(4, value.pendingNextAction)
                size += Incomplete.ADAPTER.encodedSizeWithTag(5, value.incomplete)
                return size
            }

            // Calls all five member adapters in tag order. Null members write nothing, so the
            // output holds at most one member field, followed by the outer unknown bytes.
            override fun encode(writer: ProtoWriter, value: CotsChargeAttemptChangedRequest) {
                Unknown.ADAPTER.encodeWithTag(writer, 1, value.unknown)
                Successful.ADAPTER.encodeWithTag(writer, 2, value.successful)
                Declined.ADAPTER.encodeWithTag(writer, 3, value.declined)
                PendingNextAction.ADAPTER.encodeWithTag(writer, 4, value.pendingNextAction)
                Incomplete.ADAPTER.encodeWithTag(writer, 5, value.incomplete)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in mirrored order for the prepending writer: unknown bytes first, then tags 5
            // to 1. This produces the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CotsChargeAttemptChangedRequest) {
                writer.writeBytes(value.unknownFields)
                Incomplete.ADAPTER.encodeWithTag(writer, 5, value.incomplete)
                PendingNextAction.ADAPTER.encodeWithTag(writer, 4, value.pendingNextAction)
                Declined.ADAPTER.encodeWithTag(writer, 3, value.declined)
                Successful.ADAPTER.encodeWithTag(writer, 2, value.successful)
                Unknown.ADAPTER.encodeWithTag(writer, 1, value.unknown)
            }

            // Each member tag is decoded by its own adapter, which reads the nested
            // length-delimited payload. A member tag seen twice is replaced rather than merged,
            // and two different member tags in one stream make the constructor's check throw.
            override fun decode(reader: ProtoReader): CotsChargeAttemptChangedRequest {
                var unknown: Unknown? = null
                var successful: Successful? = null
                var declined: Declined? = null
                var pendingNextAction: PendingNextAction? = null
                var incomplete: Incomplete? = null
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> unknown = Unknown.ADAPTER.decode(reader)
                    2 -> successful = Successful.ADAPTER.decode(reader)
                    3 -> declined = Declined.ADAPTER.decode(reader)
                    4 -> pendingNextAction = PendingNextAction.ADAPTER.decode(reader)
                    5 -> incomplete = Incomplete.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }  }
                return CotsChargeAttemptChangedRequest(
                    unknown = unknown,
                    successful = successful,
                    declined = declined,
                    pendingNextAction = pendingNextAction,
                    incomplete = incomplete,
                    unknownFields = unknownFields
                )
            }

            // Redacts whichever member is set through its own adapter and drops the outer unknown
            // bytes; null members stay null. copy re-runs the oneof check, which still passes
            // because the same member stays set.
            override fun redact(value: CotsChargeAttemptChangedRequest): CotsChargeAttemptChangedRequest = value.copy(
                unknown = value.unknown?.let(Unknown.ADAPTER::redact),
                successful = value.successful?.let(Successful.ADAPTER::redact),
                declined = value.declined?.let(Declined.ADAPTER::redact),
                pendingNextAction = value.pendingNextAction?.let(PendingNextAction.ADAPTER::redact),
                incomplete = value.incomplete?.let(Incomplete.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * A shorthand for Builder().apply(body).build(). Inside body, the setters clear the other
         * members, but a plain assignment such as declined = d writes the field directly, so it
         * can leave two members set and make build throw.
         */
        inline fun build(body: Builder.() -> Unit): CotsChargeAttemptChangedRequest = Builder().apply(body).build()
    }
}
