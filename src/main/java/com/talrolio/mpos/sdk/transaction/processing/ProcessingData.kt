package com.talrolio.mpos.sdk.transaction.processing

import com.gardatia.client.ClientCardData
import com.gardatia.dates.CardDate
import com.payment.transactiondata.CcvResultData
import com.payment.transactiondata.CvmData
import com.pos.records.RecordGroup
import com.s.context.ContextState
import com.s.dy.ProcessingState
import com.s.dy.TearingRecoveryRecord
import com.s.dy.TearingRecoveryState
import com.s.ea.AidInfoList
import com.s.feature.FeatureRecord
import com.s.flags.AnalysisContext
import com.s.money.Money
import com.s.reader.ReaderSession
import com.s.session.AidlSession
import com.s.util.DerivedProperty
import com.sdk.control.Toggle
import com.sdk.cryptogram.CryptogramInformation
import com.sdk.datastorage.DataStorageDirectory
import com.sdk.extraction.RangeExtractor
import com.sdk.tlv.TlvSource
import com.solravia.apdu.Apdu
import com.solravia.carddata.TemplateHolder
import com.s.util.SafeCopier
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.ContainerContent
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.InMemoryContainerStorage
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import java.security.SecureRandom
import kotlin.reflect.KProperty

/**
 * The data of one transaction as the kernel's steps build it up: the data objects the card sent
 * (the TLV store), the TVR and TSI, the transaction qualifiers in force, the candidate list and the
 * selected application, the GET PROCESSING OPTIONS response, the records read for offline data
 * authentication, the data storage state, the flags of the optional features and the outcome
 * parameters the kernel ends with.
 *
 * The steps reach most of it under short accessor names: [find], [findTlv], [lookup],
 * [Dashboard] and [Billing] all look a tag up in the TLV store; [Stripe], [analysisContext],
 * [getResults] and [results] give the TVR; [SDKs], [aidlSession] and [getStatus] the TSI; [a] and
 * [terminalQualifiers] the transaction qualifiers; [Terminal] the card's processing requirements.
 * The optional features are [deployment] (data storage), [development] (extended logging) and
 * [experience] (tearing recovery).
 */
class ProcessingData {

    private val store = LinkedHashMap<String, Tlv>()

    private val tvr = AnalysisContext()

    private val tsi = AidlSession()

    // region TLV store

    /** Stores the data objects, replacing earlier values of the same tags. */
    fun addTlvs(tlvs: List<Tlv>) {
        tlvs.forEach { store[it.tag] = it }
    }

    fun find(tag: String): Tlv? = store[tag]

    fun findTlv(tag: String): Tlv? = store[tag]

    fun lookup(tag: String): Tlv? = store[tag]

    fun Dashboard(tag: String): Tlv? = store[tag]

    fun Billing(tag: String): Tlv? = store[tag]

    fun getTlvs(): List<Tlv> = store.values.toList()

    /** The cardholder name (tag 5F20). */
    fun building(): Tlv? = store[EmvTag.CARDHOLDER_NAME.tag()]

    /** The data store the card sent (its data storage data object). */
    fun dataTlv(): Tlv? = store[EmvTag.DATA_STORE.tag()]

    // endregion

    // region verification results and status

    fun Stripe(): AnalysisContext = tvr

    fun analysisContext(): AnalysisContext = tvr

    fun getResults(): AnalysisContext = tvr

    fun results(): AnalysisContext = tvr

    fun SDKs(): AidlSession = tsi

    fun aidlSession(): AidlSession = tsi

    fun getStatus(): AidlSession = tsi

    /** The card's Cryptogram Information Data: which cryptogram it generated. */
    fun accounts(): CryptogramInformation =
        CryptogramInformation(store[EmvTag.CRYPTOGRAM_INFORMATION_DATA.tag()]?.content?.firstOrNull() ?: 0)

    /** The card's processing requirements (CVM fallback, actions on failed checks). */
    fun Terminal(): CvmData = CvmData(store[EmvTag.CARD_PROCESSING_REQUIREMENTS_CPR.tag()]?.content)

    // endregion

    // region terminal side

    /** The transaction qualifiers in force for this transaction (the selected combination's copy). */
    var transactionQualifiers: TerminalTransactionQualifiers = TerminalTransactionQualifiers()

    fun a(): TerminalTransactionQualifiers = transactionQualifiers

    fun terminalQualifiers(): TerminalTransactionQualifiers = transactionQualifiers

    /** The pre-processing indicators of the selected combination. */
    var selectedIndicators: Build = com.talrolio.mpos.sdk.transaction.processing.Build()

    fun accessories(): Build = selectedIndicators

    /** The terminal data sent with GET PROCESSING OPTIONS, as its data object list asked for them. */
    var pdolData: List<Tlv> = emptyList()

    fun Billing(): TlvSource = PdolSource()

    /** The card's PDOL entries with the values the terminal formats for them. */
    var entries: AidInfoList = AidInfoList(null as ByteArray?)

    fun entries(): AidInfoList = entries

    /** The terminal's unpredictable number (tag 9F37), four bytes. */
    var unpredictableNumber: ByteArray = ByteArray(4).also { SecureRandom().nextBytes(it) }

    fun As(): ByteArray = unpredictableNumber

    var amount: Money? = null

    fun baseAmount(): Money? = amount

    /** The terminal's exception file: account numbers the terminal treats as hot-listed. */
    @JvmField
    var exceptionList: List<ByteArray> = emptyList()

    fun getExceptionList(): List<ByteArray> = exceptionList

    fun getCard(): Card = Card(store[EmvTag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN.tag()]?.content ?: ByteArray(0))

    fun terminal(): TerminalData = TerminalData(transactionQualifiers.toByteArray())

    /** The card commands of the transaction, once a card is connected. */
    var readerSession: ReaderSession? = null

    /** The steps waiting for the reader's next event (the card coming back to the field). */
    val readerListeners = mutableListOf<com.galvevik.listener.ReaderListener>()

    /** The reader saw the card again: tells the waiting steps, once each. */
    fun readerEvent() {
        val waiting = readerListeners.toList()
        readerListeners.clear()
        waiting.forEach { it.onEvent() }
    }

    /** The command data the extended logging stages build up. */
    val commandData = com.s.logdata.CommandRequest.Holder()

    /** The application the final selection chose. */
    var selectedApplication: com.s.q.CardApplication? = null

    // endregion

    // region selection and card responses

    /**
     * The candidate list and the selected application. The object stays for the whole
     * transaction (a new list is copied into it), so both fields always name the same list.
     */
    @JvmField
    val SaaS: Connect = Connect()

    @JvmField
    val selection: Connect = SaaS

    /** The selected application's FCI template. */
    @JvmField
    var Stripe: TemplateHolder? = null

    /** The GET PROCESSING OPTIONS exchange, once the card answered it. */
    @JvmField
    var at: Apdu? = null

    /** The records read for offline data authentication, per AFL entry. */
    var a_3: List<RecordGroup> = emptyList()

    /** Track 2 data (tag 57) as the ODA key recovery reads the account number from it. */
    fun SaaS(): Track2 = Track2(store[EmvTag.TRACK_2_EQUIVALENT_DATA.tag()]?.content)

    /** Clears what was read from the card, for a restarted selection. */
    fun connected() {
        store.clear()
        tvr.reset()
        tsi.reset()
        at = null
        a_3 = emptyList()
        Stripe = null
    }

    // endregion

    // region data derived from the card's data objects

    /** The card's consumer device CVM results, from its processing requirements. */
    @JvmField
    val burden: DerivedProperty<ProcessingData, CcvResultData?> = DerivedProperty { data ->
        data.find(EmvTag.CARD_PROCESSING_REQUIREMENTS_CPR.tag())?.content?.let { CcvResultData(it) }
    }

    /** The static data authentication tag list (tag 9F4A). */
    @JvmField
    val connected: DerivedProperty<ProcessingData, Tlv?> = DerivedProperty { data ->
        data.find(EmvTag.STATIC_DATA_AUTHENTICATION_TAG_LIST.tag())
    }

    @JvmField
    val effectiveDateDelegate: DerivedProperty<ProcessingData, CardDate?> = DerivedProperty { data ->
        data.find(EmvTag.APPLICATION_EFFECTIVE_DATE.tag())?.let { CardDate(it.content) }
    }

    @JvmField
    val expirationDateDelegate: DerivedProperty<ProcessingData, CardDate?> = DerivedProperty { data ->
        data.find(EmvTag.APPLICATION_EXPIRATION_DATE.tag())?.let { CardDate(it.content) }
    }

    private val ccvResult by burden
    private val staticDataTagList by connected
    private val effectiveDate by effectiveDateDelegate
    private val expirationDate by expirationDateDelegate

    /** The card's feature record (tag CARD_FEATURE_DESCRIPTOR), which tearing recovery matches. */
    fun getAccountData(): FeatureRecord? = store[EmvTag.CARD_FEATURE_DESCRIPTOR.tag()]?.content?.let { FeatureRecord(it) }

    /** The card's feature version number, which tearing recovery matches. */
    fun getSequenceData(): Tlv? = store[EmvTag.CARD_FEATURE_VERSION_NUMBER.tag()]

    // endregion

    // region flags and optional features

    /** Data storage is on for this transaction. */
    @JvmField
    var deployment: Boolean = false

    /** Extended logging is on for this transaction. */
    @JvmField
    var development: Boolean = false

    /** Tearing recovery is on for this transaction. */
    @JvmField
    var experience: Boolean = false

    /** The processing indicator the analysis passes on (the card asked for the entry point's processing). */
    @JvmField
    var even: Boolean = false

    /** The transaction is a restart (resumed after an outcome that asked to restart). */
    @JvmField
    var As_3: Boolean = false

    /** The terminal has capabilities configured. */
    @JvmField
    var Connect_3: Boolean = false

    /** Extended logging sends the stage's command data as it is. */
    @JvmField
    var Terminal_2: Boolean = false

    @JvmField
    var usageControlMissing: Boolean = false

    @JvmField
    var restored: Boolean = false

    @JvmField
    var resumeEnabled: Boolean = false

    /** The outcome parameters the kernel ends the transaction with. */
    @JvmField
    var You: OutcomeParameters? = null

    /** The result of the static data authentication. */
    var authenticationResult: Any? = null

    /** Whether the kernel has settled its outcome parameters. */
    fun burden(): Boolean = You != null

    @JvmField
    var odaData: ByteArray? = null

    fun odaBytes(): ByteArray? = odaData

    @JvmField
    val outcomeFlags: OutcomeFlags = OutcomeFlags()

    fun outcomeFlags(): OutcomeFlags = outcomeFlags

    @JvmField
    val toggle: Toggle = Toggle()

    fun getToggle(): Toggle = toggle

    /** The card data kept for tearing recovery. */
    @JvmField
    val storedState: StoredState = StoredState()

    fun Build(): StoredState = storedState

    /** The card identifier the merchant's data storage keeps for this card. */
    var clientCardData: ClientCardData? = null

    fun built(): ClientCardData? = clientCardData

    var kernelState: com.engine.emv.KernelState = com.engine.emv.KernelState.IDLE

    fun kernelState(): com.engine.emv.KernelState = kernelState

    // endregion

    // region data storage and tearing recovery

    /** What the merchant's data storage returned for this card. */
    @JvmField
    var Billing_3: DataStorage? = null

    var dataStorage: DataStorage?
        get() = Billing_3
        set(value) {
            Billing_3 = value
        }

    var dataStorageDirectory: DataStorageDirectory? = null

    fun directory(): DataStorageDirectory = dataStorageDirectory ?: DataStorageDirectory(ByteArray(0), ByteArray(0), rangeExtractor)

    /** The short file identifier of the card's data storage file. */
    var storageSfi: Int = 0

    fun storageFile(): StorageFile = StorageFile(storageSfi)

    val rangeExtractor: RangeExtractor = SafeCopier()

    /** Derives the data storage key from the card's data storage directory. */
    var keySource: KeySource = KeySource { directory -> directory.copyOf() }

    val containerStorage = InMemoryContainerStorage()

    fun addContainerContent(content: ContainerContent) = containerStorage.add(content)

    /** The tearing recovery state of the card last torn away. */
    var processingState: ProcessingState = TearingRecoveryState()

    fun processingState(): ProcessingState = processingState

    fun isResumable(): Boolean = experience

    /** The record tearing recovery keeps of this transaction. */
    fun snapshot(): TearingRecoveryRecord =
        TearingRecoveryRecord.Builder(AidInfoList(entries), 0).apply {
            aid = SaaS.Connect?.applicationIdentifier
            cardFeatureDescriptor.content = find(EmvTag.CARD_FEATURE_DESCRIPTOR.tag())?.content?.copyOf()
            cardVersionNumber.content = find(EmvTag.CARD_FEATURE_VERSION_NUMBER.tag())?.content?.copyOf()
        }.build()

    // endregion

    /** The shared state of the transaction's flows. */
    @JvmField
    val state: ContextState = ContextState(this)

    /** Clears everything the transaction gathered (the data may hold card data). */
    fun clear() {
        store.values.forEach { it.clear() }
        connected()
        SaaS.As()
        You = null
        odaData = null
        dataStorage = null
        dataStorageDirectory = null
    }

    fun reset() = clear()

    class Card(private val number: ByteArray) {
        fun getNumber(): ByteArray = number
    }

    class TerminalData(private val bytes: ByteArray) {
        fun data(): ByteArray = bytes
    }

    /** Track 2 equivalent data; [Dashboard] gives the account number before the separator. */
    class Track2(private val bytes: ByteArray?) {
        fun Dashboard(): ByteArray? {
            val hex = bytes?.let { com.s.dt.HexCodec.toHexString(it) } ?: return null
            val pan = hex.substringBefore('D')
            return com.s.util.hexToBytes(if (pan.length % 2 == 0) pan else pan + "F")
        }
    }

    class OutcomeFlags {
        /** The transaction must go online whatever the card's cryptogram. */
        @JvmField
        var forceOnline: Boolean = false

        /** Offline data authentication is done for online authorisations too. */
        @JvmField
        var odaEnabled: Boolean = false
    }

    class StoredState {
        @JvmField
        var state: ByteArray? = null
    }

    class StorageFile(@JvmField val sfi: Int)

    fun interface KeySource {
        fun derive(directory: ByteArray): ByteArray
    }

    private inner class PdolSource : TlvSource {
        override fun getTlvs(): List<Tlv> = pdolData

        override fun toByteArray(): ByteArray = pdolData.fold(ByteArray(0)) { acc, tlv -> acc + (tlv.content ?: ByteArray(0)) }

        override fun clear() = pdolData.forEach { it.clear() }
    }

    companion object {
        private val properties: Array<KProperty<*>> = run {
            val ccv = ProcessingData::ccvResult
            val tagList = ProcessingData::staticDataTagList
            val effective = ProcessingData::effectiveDate
            val expiration = ProcessingData::expirationDate
            Array(19) { index ->
                when (index) {
                    16 -> tagList
                    17 -> effective
                    18 -> expiration
                    else -> ccv
                }
            }
        }

        /** The delegated properties, by the index their readers pass: 8 the CCV result, 16 the SDA tag list, 17 and 18 the card dates. */
        @JvmField
        val Dashboard: Array<KProperty<*>> = properties

        @JvmField
        val delegatedProperties: Array<KProperty<*>> = properties
    }
}
