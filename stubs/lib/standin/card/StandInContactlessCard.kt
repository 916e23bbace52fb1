package standin.card

import com.s.dt.HexCodec
import com.s.util.hexToBytes
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ByteArrayApduResponse
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.RSAKeyGenParameterSpec
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/*
 * Stand-in for a device: a contactless payment card held to the reader. It is not a card's
 * software, only what lets the kernel run a transaction here. It holds its own records (the PPSE
 * directory, one application with its AID, kernel identifier, PDOL, AIP, AFL and records) and the
 * RSA keys of the offline data authentication it claims (its payment system's CA key, the issuer
 * key that CA certified and its own ICC key the issuer certified, all generated here), and answers
 * each command APDU from them and from the command: SELECT of the PPSE or of its application,
 * GET PROCESSING OPTIONS (a cryptogram, TC up to its offline limit or ARQC, with signed dynamic
 * application data over the terminal's PDOL values and the response) and READ RECORD. Anything
 * else gets 6D00.
 */
class StandInContactlessCard(
    /** The application's AID (its ADF name). */
    val aid: String = "A0000009991010",
    /** The kernel identifier of its directory entry, if any. */
    private val kernelId: String? = "06",
    /** false: a counterfeit card, whose ICC key is not the one its issuer certified. */
    genuine: Boolean = true
) : CardConnector {

    /** Every command the card received, in hex, in order. */
    val commands = mutableListOf<String>()

    private val pan = "6999990000001234"
    private val expiry = "2912"
    private val random = SecureRandom()
    private val ca = rsaKey()
    private val issuer = rsaKey()
    private val icc = rsaKey()
    private val signingKey = if (genuine) icc else rsaKey()
    private val cardKey = ByteArray(16).also { random.nextBytes(it) }
    private var atc = 0

    /** The CA public key of the card's payment system, as a terminal holds it. */
    val caPublicKey = TerminalCAPublicKey(aid.substring(0, 10), CA_INDEX, hex(unsigned(ca.modulus)), "03")

    /** The PDOL: TTQ, amount authorised, unpredictable number, transaction currency code. */
    private val pdol = listOf("9F66" to 4, "9F02" to 6, "9F37" to 4, "5F2A" to 2)

    private val aip = "0100"

    /** Record 1, the one the ICC key certificate signs. */
    private val signedRecord = listOf(
        tlv("57", pan + "D" + expiry + "2010000000F"),
        tlv("5A", pan), tlv("5F24", expiry + "31"), tlv("5F34", "01"), tlv("5F28", "0999"),
        tlv("9F07", "FF00"), tlv("8F", CA_INDEX), tlv("9F4A", "82")
    )

    private val records = mapOf(1 to signedRecord, 2 to issuerCertificate(), 3 to iccCertificate())

    /** SFI 1, records 1 to 3, record 1 signed by the ICC key certificate. */
    private val afl = "08010301"

    override fun execute(request: ApduRequest<*>): ByteArrayApduResponse {
        val apdu = request.toByteArray()
        commands += hex(apdu)
        val data = if (apdu.size > 5) apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)) else ByteArray(0)
        val answer = when (hex(apdu.copyOf(2))) {
            "00A4" -> select(hex(data))
            "80A8" -> processingOptions(data)
            "00B2" -> readRecord(apdu[2].toInt() and 0xFF, (apdu[3].toInt() and 0xFF) shr 3)
            else -> "6D00"
        }
        return ByteArrayApduResponse(bytes(answer))
    }

    private fun select(name: String): String = when (name) {
        hex("2PAY.SYS.DDF01".toByteArray()) -> tlv(
            "6F", tlv("84", name),
            tlv("A5", tlv("BF0C", tlv("61", tlv("4F", aid), tlv("50", hex(LABEL.toByteArray())), tlv("87", "01"),
                kernelId?.let { tlv("9F2A", it) }.orEmpty())))
        ) + "9000"
        aid -> tlv("6F", tlv("84", aid), tlv("A5", tlv("50", hex(LABEL.toByteArray())), tlv("87", "01"),
            tlv("9F38", pdol.joinToString("") { (tag, length) -> tag + "%02X".format(length) }))) + "9000"
        else -> "6A82"
    }

    /** The data field is template 83 holding the PDOL values; the card answers with template 77. */
    private fun processingOptions(data: ByteArray): String {
        if (data.size != 2 + pdol.sumOf { it.second } || data[0] != 0x83.toByte()) return "6700"
        val values = data.copyOfRange(2, data.size)
        var at = 0
        val terminal = pdol.associate { (tag, length) -> tag to values.copyOfRange(at, at + length).also { at += length } }
        atc++
        val atcHex = "%04X".format(atc)
        // The card's own risk management: offline approval (TC) up to its offline limit unless the
        // reader requires an online cryptogram (TTQ byte 2, b8), else an online request (ARQC).
        val online = (terminal.getValue("9F66")[1].toInt() and 0x80) != 0 || hex(terminal.getValue("9F02")) > OFFLINE_LIMIT
        val cid = if (online) "80" else "40"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(cardKey, "HmacSHA256")) }
        val cryptogram = mac.doFinal(values + bytes(atcHex + aip)).copyOf(8)
        val objects = listOf(
            tlv("82", aip), tlv("94", afl), tlv("9F36", atcHex), tlv("9F10", "0105A00003000000"),
            tlv("9F27", cid), tlv("9F26", hex(cryptogram)), tlv("DF44", "0000")
        )
        val transactionHash = sha1(values + bytes(objects.joinToString("")))
        val dynamicNumber = ByteArray(8).also { random.nextBytes(it) }
        val dynamicData = byteArrayOf(8) + dynamicNumber + bytes(cid) + cryptogram + transactionHash
        val signed = sign(signingKey, "05", bytes("01") + byteArrayOf(dynamicData.size.toByte()) + dynamicData, terminal.getValue("9F37"))
        return tlv("77", *(objects + tlv("9F4B", hex(signed))).toTypedArray()) + "9000"
    }

    private fun readRecord(number: Int, sfi: Int): String =
        if (sfi != 1) "6A82" else records[number]?.let { tlv("70", *it.toTypedArray()) + "9000" } ?: "6A83"

    /** Issuer key certificate (format 02), signed with the CA key; its remainder and exponent. */
    private fun issuerCertificate(): List<String> {
        val key = unsigned(issuer.modulus)
        val digits = unsigned(ca.modulus).size - 36
        val fields = bytes("02" + pan.take(6) + "FF" + expiry.substring(2) + expiry.take(2) + "000001" + "0101") +
            byteArrayOf(key.size.toByte(), 1) + key.copyOf(digits)
        val certificate = sign(ca, fields, key.copyOfRange(digits, key.size) + bytes("03"))
        return listOf(tlv("90", hex(certificate)), tlv("92", hex(key.copyOfRange(digits, key.size))), tlv("9F32", "03"))
    }

    /**
     * ICC key certificate (format 04), signed with the issuer key, over the static data: the signed
     * record as read (template 70 included, as the kernel hashes it) and the AIP (tag list 9F4A).
     */
    private fun iccCertificate(): List<String> {
        val key = unsigned(icc.modulus)
        val digits = unsigned(issuer.modulus).size - 42
        val fields = bytes("04" + pan.padEnd(20, 'F') + expiry.substring(2) + expiry.take(2) + "000001" + "0101") +
            byteArrayOf(key.size.toByte(), 1) + key.copyOf(digits)
        val staticData = bytes(tlv("70", *signedRecord.toTypedArray())) + bytes(aip)
        val certificate = sign(issuer, fields, key.copyOfRange(digits, key.size) + bytes("03") + staticData)
        return listOf(tlv("9F46", hex(certificate)), tlv("9F48", hex(key.copyOfRange(digits, key.size))), tlv("9F47", "03"))
    }

    /** Signed data of [format] (EMV Book 2): header 6A, the fields padded with BB, the SHA-1 of fields and [hashed], trailer BC. */
    private fun sign(key: RSAPrivateCrtKey, format: String, fields: ByteArray, hashed: ByteArray): ByteArray =
        sign(key, bytes(format) + fields + ByteArray(unsigned(key.modulus).size - 22 - fields.size - 1) { 0xBB.toByte() }, hashed)

    private fun sign(key: RSAPrivateCrtKey, fields: ByteArray, hashed: ByteArray): ByteArray {
        val size = unsigned(key.modulus).size
        val frame = byteArrayOf(0x6A) + fields + sha1(fields + hashed) + byteArrayOf(0xBC.toByte())
        val signature = unsigned(BigInteger(1, frame).modPow(key.privateExponent, key.modulus))
        return ByteArray(size - signature.size) + signature
    }

    private fun rsaKey(): RSAPrivateCrtKey = KeyPairGenerator.getInstance("RSA")
        .apply { initialize(RSAKeyGenParameterSpec(1024, BigInteger.valueOf(3)), random) }
        .generateKeyPair().private as RSAPrivateCrtKey

    private companion object {
        const val CA_INDEX = "92"
        /** The card's offline limit: 30.00 (amount authorised, n12). */
        const val OFFLINE_LIMIT = "000000003000"
        const val LABEL = "STAND-IN CARD"

        fun sha1(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(data)

        fun unsigned(value: BigInteger): ByteArray = value.toByteArray().let { if (it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }

        fun hex(data: ByteArray): String = HexCodec.toHexString(data)

        fun bytes(hex: String): ByteArray = hexToBytes(hex)

        /** A BER-TLV data object in hex. */
        fun tlv(tag: String, vararg values: String): String = Tlv(tag, values.joinToString("")).toHexString()
    }
}
