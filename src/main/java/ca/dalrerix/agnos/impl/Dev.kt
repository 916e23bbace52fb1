/*
 * Connects a native payment core to Android NFC. initialize asks DevGranter for access, and
 * onGrant then starts the core. The core's device requests (detect, remove, APDU exchange, field
 * off) are served against an IsoDep connection, and every other event or request goes to the
 * DevListener. Card state is shared through the connected flag, the tag/isoDep fields and one lock
 * condition. Reader-mode callbacks, setNfcTag/setNfcIsoDep, a polling detection thread and the
 * tag-removed listener set or clear the flag and signal, while detectCard and removeCard wait on
 * it. Expected order: setActivity, initialize, detect/exchange, power off, then terminate.
 */
package ca.dalrerix.agnos.impl

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import ca.dalrerix.agnos.sdk.DevListener
import ca.dalrerix.agnos.sdk.Rpc
import com.support.lookup.MethodLookup
import com.support.state.DecodeCursor
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Dev(listener: DevListener) : DevGrantable {

    /**
     * initialize, obtainNfcAdapter and toasts all need an activity, so this must come before
     * initialize. DevGranter only receives the application context.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
        devGranter.setContext(activity.applicationContext)
    }
    /**
     * After this, initialize reports failure, obtainNfcAdapter returns false, and toasts and
     * forceDisconnect do nothing.
     */
    fun clearActivity() {
        activity = null
        devGranter.cleanContext()
    }
    /**
     * Supplies a tag from outside reader mode. It marks the card connected and wakes
     * detectCard/removeCard waiters. Unlike handleTag, it does not connect the IsoDep or apply
     * cardCommTimeout.
     */
    fun setNfcTag(tag: Tag) {
        this.tag = tag
        this.isoDep = IsoDep.get(tag)
        connected.set(true)
        lock.withLock { condition.signalAll() }
    }
    fun setNfcIsoDep(isoDep : IsoDep) {
        // With tag cleared, forceDisconnect has nothing to ignore for this connection.
        tag = null
        this.isoDep = isoDep
        connected.set(true)
        lock.withLock { condition.signalAll() }
    }
    private var listener : DevListener = listener
    fun setListener(listener : DevListener) {
        this.listener = listener
    }

    private var displayToast : Boolean = true
    fun setDisplayToast(displayToast : Boolean) {
        this.displayToast = displayToast
    }
    /**
     * When true, removeCard blocks until the card is gone or terminate is called, before powering
     * off.
     */
    private var performRemoval = false
    fun setPerformRemoval(removal : Boolean) {
        performRemoval = removal
    }
    /**
     * Read only when reader mode is enabled in obtainNfcAdapter, so a change takes effect only
     * after the cached adapter has been released.
     */
    private var noPlatformSounds = false
    fun setNoPlatformSounds(noPlatformSounds : Boolean) {
        this.noPlatformSounds = noPlatformSounds
    }
    /**
     * When false, powerOff keeps reader mode enabled and the adapter cached, so the next
     * detectCard reuses it.
     */
    private var releaseAdapter = false
    fun setReleaseAdapter(releaseAdapter : Boolean){
        this.releaseAdapter = releaseAdapter
    }
    /**
     * Milliseconds. It is applied as the IsoDep timeout only in handleTag.
     */
    private var cardCommTimeout = 30000
    fun setCardCommTimeout(cardCommTimeout : Int) {
        this.cardCommTimeout = cardCommTimeout
    }
    fun setKeyIn(keyIn : Boolean) {
        this.keyIn = keyIn
        // The native core receives the same flag. initialize resets it to false.
        AgnosCore.a7(keyIn)
    }
    private var activity : Activity? = null
    private var adapter: NfcAdapter? = null
    private var tag: Tag? = null
    private var isoDep: IsoDep? = null
    /**
     * Written from the reader callback, the detection thread, the removal listener and sendApdu.
     * Each change that matters to waiters is followed by signalAll on condition.
     */
    private val connected = AtomicBoolean(false)
    private var keyIn : Boolean =  false
    private var mDetectionThread: Thread? = null
    /**
     * Ends the detection loop and makes detectCard return 0 and removeCard stop waiting.
     * startDetectionThread clears it again.
     */
    private val mTerminationRequested = AtomicBoolean(false)

    /**
     * When true, handleDevEvent and handleDevRequest pass every message to the listener and handle
     * nothing locally.
     */
    private var fullForward: Boolean = false
    fun setFullForward(fullForward: Boolean) {
        this.fullForward = fullForward
    }

    private val devGranter : DevGranter = DevGranter(this)
    /**
     * condition is awaited by detectCard and removeCard. It is signalled whenever the connection
     * state changes and on terminate.
     */
    private val lock = ReentrantLock()
    private val condition: Condition = lock.newCondition()

    /**
     * Toasts are posted to the UI thread because callers include the NFC and detection threads.
     */
    private fun utils_displayToast(message: String) {
        if (displayToast && activity != null) {
            activity!!.runOnUiThread(Runnable {
                Toast.makeText(
                    activity!!.applicationContext, message,
                    Toast.LENGTH_LONG
                ).show()
            })
        }
    }

    /**
     * The outcome arrives asynchronously: listener.initializeFailed, or onGrant →
     * initialize_Complete → initializeCompleted. checkNFC only verifies that an adapter exists and
     * is enabled; reader mode is enabled later by detectCard.
     */
    fun initialize(checkNFC: Boolean) {
        if (activity == null) {
            listener.initializeFailed("Activity / context not set")
            return
        }
        if (checkNFC) {
            val adapter = NfcAdapter.getDefaultAdapter(activity!!.applicationContext)
            if (!checkNfcAdapter(adapter)) {
                listener.initializeFailed("NFC Adapter Check failed")
                return
            }
        }
        devGranter.requestAccess(displayToast)

        // Runs once requestAccess returns, whatever the grant outcome.
        setKeyIn(false)
    }

    /**
     * null means the device has no NFC hardware. Either failure shows a toast (if enabled) and
     * returns false.
     */
    private fun checkNfcAdapter(nfcAdapter: NfcAdapter?): Boolean {
        if (nfcAdapter == null) {
            utils_displayToast("NFC hardware not available on this device")
            return false
        }
        if (!nfcAdapter.isEnabled) {
            utils_displayToast("Please enable NFC in phone settings")
            return false
        }
        return true
    }
    private fun initialize_Complete() {
        // The core receives this Dev so it can call back into handleDevEvent/handleDevRequest; any
        // nonzero return counts as failure.
        val ret: Int = AgnosCore.a1(this, activity!!.applicationContext)
        if (ret != 0) {
            listener.initializeFailed("KML2 initialization failed")
            return
        }
        listener.initializeCompleted()
    }

    /**
     * Invoked by the detection thread or by the platform after adapter.ignore. Close errors are
     * swallowed so the references are cleared, cardRemoved fires and waiters wake in every case.
     */
    private val tagListener =
        NfcAdapter.OnTagRemovedListener {
            if (isoDep != null) {
                try {
                    isoDep!!.close()
                } catch (ignored: Exception) {
                }
            }
            isoDep = null
            tag = null
            listener.cardRemoved()
            connected.set(false)
            lock.withLock { condition.signalAll() }
        }

    private fun startDetectionThread() {
        // At most one detection thread exists at a time; it keeps running until
        // stopDetectionThread or terminate.
        if (mDetectionThread != null) return

        mDetectionThread = Thread(Runnable {
            while (!mTerminationRequested.get()) {
                if (isoDep != null) {
                    var connected: Boolean
                    try {
                        connected = isoDep!!.isConnected
                    } catch (e: SecurityException) {
                        connected = false
                    }
                    if (!connected) {
                        // compareAndSet ensures a lost card is reported only once, even though the
                        // loop keeps seeing isConnected false.
                        if (this.connected.compareAndSet(true, false)) {
                            tagListener.onTagRemoved()
                        }
                    }
                }
                // yield here to give other threads chance to run
                Thread.yield()
            }
        })
        mTerminationRequested.set(false)
        mDetectionThread!!.start()
    }

    /**
     * The thread is not joined here. Nulling the reference lets the next detectCard start a fresh
     * thread.
     */
    private fun stopDetectionThread() {
        if (mDetectionThread != null) {
            mTerminationRequested.set(true)
            mDetectionThread!!.interrupt()
            mDetectionThread = null
        }
    }

    fun terminate() {
        // The flag is set under the lock so a waiter cannot miss it between its check and its
        // await. detectCard then returns 0 and removeCard stops waiting.
        lock.withLock {
            mTerminationRequested.set(true)
            condition.signalAll()
        }
        try {
            if (mDetectionThread != null) {
                mDetectionThread!!.join()
            }
        } catch (ex: InterruptedException) {
            try {
                val result = arrayOfNulls<Any>(1)
                decodeString("", KeyEvent.normalizeMetaState(0) + 15, result)
                InterruptedException::class.java.getMethod(result[0] as String).invoke(ex)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }
        // The core is shut down only after the detection thread has been joined.
        AgnosCore.a5()
    }
    //////////////////////////////////////////////////////////////////////
    //
    // AgnosJNI Core functions
    //
    /////////////////////////////////////////////////////////////////////
    fun exportCardData() : ByteArray? {
        // The core produces this data; these three exports may return null.
        return  AgnosCore.a2()
    }

    fun exportHashedPAN() : ByteArray? {
        return AgnosCore.a3()
    }

    fun exportKCV() : ByteArray? {
        return AgnosCore.a4()
    }

    fun dev_destr() {
        // The same native shutdown as the end of terminate, but without stopping the detection
        // thread or waking waiters.
        AgnosCore.a5()
    }

    fun handleDevEvent(data: ByteArray){
        // data[0] is the command ID and is read before any check, so an empty array throws.
        val cmdIdEvt : Byte =  data[0]
        if(fullForward){
            listener.handleDevEvent(data)
            return
        }
        // Only a field command is handled locally. data[1] is its on/off byte.
        if (cmdIdEvt == Rpc.Cmd.RPC_CMDID_EVT_PCD_SET_FIELD.id) {
             setField(data[1])
        } else {
            listener.handleDevEvent(data)
        }
    }

    @Throws(IOException::class)
    fun handleDevRequest(data : ByteArray) : ByteArray? {
        val cmdIdReq = data[0]
        if(fullForward) return listener.handleDevRequest(data)
        if (cmdIdReq == Rpc.Cmd.RPC_CMDID_REQ_PCD_DETECT.id) {
            return  ByteArray(1){ detectCard(data[1].toInt()).toByte() }
        } else if(cmdIdReq == Rpc.Cmd.RPC_CMDID_REQ_PCD_REMOVE.id) {
            removeCard()
            return ByteArray(1){ 0 }
        } else if(cmdIdReq == Rpc.Cmd.RPC_CMDID_REQ_PCD_XCHNG.id) {
            return  sendApdu(data.copyOfRange(1, data.size))
        } else {
            return listener.handleDevRequest(data)
        }
    }


    private fun obtainNfcAdapter(): Boolean {
        // A cached adapter means reader mode is already on.
        if(adapter != null) return true
        if (activity == null) return false
        val nfcAdapter = NfcAdapter.getDefaultAdapter(activity!!.applicationContext)
        if (!checkNfcAdapter(nfcAdapter)) return false
        var xtraFlags = 0x0
        if(noPlatformSounds) xtraFlags = xtraFlags or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
        // Reader mode polls NFC-A, NFC-B and barcode tags. Each discovered tag goes to handleTag
        // on the platform's callback thread.
        val flags = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_NFC_BARCODE or xtraFlags
        val options = Bundle()
        nfcAdapter.enableReaderMode(activity!!, NfcAdapter.ReaderCallback {
            try {
                handleTag(it)
            } catch (ex: IOException) {
                try {
                    val result = arrayOfNulls<Any>(1)
                    decodeString("", 14 - TextUtils.indexOf("", '0', 0), result)
                    IOException::class.java.getMethod(result[0] as String).invoke(ex)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
        }, flags, options)
        adapter = nfcAdapter
        return true
    }

    private fun releaseNfcAdapter() {
        // Reader mode is disabled only when releaseAdapter is set. The connected flag is always
        // cleared, but no waiter is signalled.
        if (adapter != null && releaseAdapter) {
            adapter!!.disableReaderMode(activity)
            adapter = null
        }
        connected.set(false)
    }

    @Synchronized
    @Throws(IOException::class)
    private fun handleTag(tag: Tag) {
        var iso_dep : IsoDep? = null
        iso_dep = IsoDep.get(tag)
        if(iso_dep != null) {
            iso_dep.connect()
            // Spins until the connection reports connected before publishing the card.
            do {
                Thread.yield()
            } while(!iso_dep.isConnected)
            this.tag = tag
            isoDep = iso_dep
            isoDep!!.timeout = cardCommTimeout
            listener.cardPresent()
            connected.set(true)
            // Waiters are woken only after isoDep and the flag are set, so detectCard sees a
            // usable connection.
            lock.withLock { condition.signalAll() }
            return
        }
    }

    // force disconnection
    private fun forceDisconnect(ms: Int) {
        if(activity == null) return
        if (tag != null) {
            val adapter = NfcAdapter.getDefaultAdapter(activity!!.applicationContext)
            // The platform ignores this tag for ms milliseconds and calls tagListener once the tag
            // leaves the field.
            adapter.ignore(tag, ms, tagListener, null)
        }
    }

    //////////////////////////////////////////
    //          Interface entrypoints
    /////////////////////////////////////////

    private fun detectCard(timeout: Int): Int {
        // Timeout is given in units of 100 ms
        var timeout = timeout
        timeout *= 100  // Convert to milliseconds
        var timeCurrent = System.currentTimeMillis()
        val timeEnd = timeCurrent + timeout.toLong()
        // If the NFC adapter is powered off, try to lazily power it back on
        if (!obtainNfcAdapter()) {
            return 0
        }
        startDetectionThread()
        lock.withLock {
            // The state is rechecked after every wakeup, because a signal may come from a removal
            // or from terminate, not only from an arrival.
            while (true) {
                if (mTerminationRequested.get()) {
                    return 0
                }
                if (connected.get()) {
                    return 2
                }
                // Recomputed each pass so the total wait never runs past timeEnd. With timeout 0,
                // the await returns at once and the method returns 1 unless a card is already
                // connected.
                val localTimeout = timeEnd - timeCurrent
                try {
                    condition.await(localTimeout, TimeUnit.MILLISECONDS)
                } catch (ex: InterruptedException) {
                    // Ignore
                }
                timeCurrent = System.currentTimeMillis()
                if (timeCurrent >= timeEnd) {
                    break
                }
            }
        }
        return 1
    }

    private fun sendApdu(apdu: ByteArray): ByteArray? {
        // If the adapter is powered off
        if (!connected.get()) {
            // Returns null without touching isoDep when no card is connected.
            return null
        }
        try {
            return isoDep!!.transceive(apdu)
        } catch (e: java.lang.Exception) {
            // Any transceive failure marks the card disconnected without signalling waiters and
            // reports null to the core.
            connected.set(false)
            return null
        }
    }

    private fun powerOff() {
        // The polling thread is stopped first. The adapter is then released only if releaseAdapter
        // is set.
        stopDetectionThread()
        releaseNfcAdapter()
    } // powerOff

    // Set the RF reader field on or off
    private fun setField(onoff: Byte) {
        // Only 0 has an effect; a nonzero byte is ignored because detectCard enables the field
        // lazily.
        if (onoff.toInt() == 0) {
            powerOff()
        }
    } // setField

    // Detect true removal of the card
    private fun removeCard() {
        // Optionally remove the card and wait until it is not longer connected
        if (performRemoval) {
            // Waits until the removal listener clears connected, or until terminate.
            lock.withLock {
                while (connected.get() && !mTerminationRequested.get()) {
                    try {
                        condition.await()
                    } catch (ex: InterruptedException) {
                        // Ignore
                    }
                }
            }
        }
        powerOff()
    } // removeCard

    //////////////////////////////////////////////////////////////////////
    // Technology polling
    //////////////////////////////////////////////////////////////////////
    fun technoPolling(timeout: Int): Int {
       // Delegates polling to the native core with the caller's timeout.
       return AgnosCore.a6(timeout)
    }
    companion object {
        private var xorKey1 : Char = '\u0000'
        private var xorKey2 : Char = '\u0000'
        private var xorKey3 : Char = '\u0000'
        private var xorKey4 : Char = '\u0000'

        init {
            // The key fields are filled before the library is loaded.
            this.initKeys()
            System.loadLibrary("agnos")
        }

        private fun initKeys() {
            xorKey2 = '\u35ed'
            xorKey3 = '\ubfc0'
            xorKey1 = '\u3a9b'
            xorKey4 = '\uddf4'
        }
        /**
         * Processes input two characters at a time through sixteen rounds. Each round updates one
         * half from the other half, cipherPhase and a key field, via methods resolved through
         * MethodLookup. The first length characters are stored in result[0].
         */
        private fun decodeString(
            input: String,
            length: Int,
            result: Array<Any?>
        ) {
            val inputArray = input.toCharArray()
            val oracle = DecodeCursor()
            val outputArray = CharArray(inputArray.size)
            oracle.index = 4606 and Integer.MAX_VALUE.inv()
            val charPair = CharArray(2)
            while (oracle.index < inputArray.size) {
                charPair[0] = inputArray[oracle.index]
                charPair[1] = inputArray[oracle.index + 1]
                var cipherPhase = 58224
                for (round in 0..15) {
                    val prevValue = charPair[1]
                    val permute = (charPair[0].code + cipherPhase) xor ((charPair[0].code shl 4) +
                            (xorKey1.code.toLong() xor 0xc0c8e3001bba6be5UL.toLong()).toInt().toChar().code)
                    val matrix = charPair[0].code.ushr(5)
                    try {
                        var method = MethodLookup.find(1193199078)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodLookup.load(
                                42108 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (ViewConfiguration.getTouchSlop() shr 8) + 27,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                -976465111,
                                false,
                                "",
                                arrayOf<Class<*>>(
                                    Integer.TYPE,
                                    Integer.TYPE,
                                    Integer.TYPE,
                                    Integer.TYPE
                                )
                            )
                        }
                        val permute2 = (method as Method).invoke(null, prevValue.code, permute, matrix, xorKey4.code)
                        charPair[1] = permute2 as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    val prevValue2 = charPair[0]
                    val permute3 = (charPair[1].code + cipherPhase) xor ((charPair[1].code shl 4) +
                            (xorKey2.code.toLong() xor 0xc0c8e3001bba6be5UL.toLong()).toInt().toChar().code)
                    val matrix2 = charPair[1].code.ushr(5)
                    try {
                        var method = MethodLookup.find(1193199078)
                        if (method == null) {
                            method = MethodLookup.load(
                                42107 - View.getDefaultSize(0, 0),
                                27 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                -976465111,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        val permute4 = (method as Method).invoke(null, prevValue2.code, permute3, matrix2, xorKey3.code)
                        charPair[0] = permute4 as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    // The phase changes every round, so each of the sixteen rounds combines
                    // differently.
                    cipherPhase -= 40503
                }
                outputArray[oracle.index] = charPair[0]
                outputArray[oracle.index + 1] = charPair[1]
                try {
                    var method = MethodLookup.find(185316586)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.load(
                            62251 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            -1982258651,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // advances the cursor to the next character pair
                    (method as Method).invoke(null, oracle, oracle)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            result[0] = String(outputArray, 0, length)
        }
    }
    /**
     * DevGranter callback once access is granted; it finishes initialisation through the native
     * core.
     */
    override fun onGrant() {
        initialize_Complete()
    }

    override fun onDeny() {
        // Denial ends initialisation through the listener, and the native core is never started.
        listener.initializeFailed("License verification failed")
    }
}
