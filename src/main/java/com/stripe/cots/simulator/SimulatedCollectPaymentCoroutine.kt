/*
 * Runs one simulated card collection: execute resets a shared result holder, starts
 * SimulatedContactlessPaymentActivity with the collection parameters, then suspends until that
 * activity publishes a Boolean. On true it builds a PROCEED_ONLINE CotsContactlessResult whose
 * payment data, key fields and label all come from the private unscramble routine; on false it
 * returns a CANCELED result. Both outcomes are wrapped in a
 * CotsSimulatedCollectPaymentMethodResponse. unscramble runs a 16-round two-halves mix over each
 * pair of chars and calls reflectively resolved methods for the round function and for moving its
 * cursor.
 */
package com.stripe.cots.simulator

import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.support.reflect.MethodLookup
import com.support.cipher.CipherState
import com.stripe.cots.aidlservice.CotsContactlessResult
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodResponse
import com.stripe.cots.common.CotsCollectionParameters
import com.stripe.cots.common.CotsCollectionType
import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.RoutingPriority

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import okio.ByteString.Companion.encodeUtf8

/**
 * Manages Simulated CollectPayment Flow lifecycle.
 */
internal class SimulatedCollectPaymentCoroutine(private val request: CotsSimulatedCollectPaymentMethodRequest, private val handler: SimulatedCotsServiceRequestHandler) {
    /**
     * Handles simulated CollectPayment request.
     *
     * 1. Launch SimulatedContactlessPaymentActivity
     * 2. Once user interacts with the activity, return result
     */
    suspend fun execute(_externalScope: CoroutineScope): CotsSimulatedCollectPaymentMethodResponse {
        // Start simulated collect activity
        val activityResult = SimulatedContactlessPaymentActivity.collectPaymentResult()
        // Clearing the holder before the activity starts makes the later filterNotNull().first()
        // wait for this run's answer instead of returning a value left over from an earlier
        // collection.
        activityResult.value = null

        // A null routingPriority stays null; a non-null name must match a RoutingPriority constant
        // exactly, or valueOf throws IllegalArgumentException before any activity is started.
        val parameters = CotsCollectionParameters(
            amount = Amount(request.amount, request.currency),
            collectionType = CotsCollectionType.SALE,
            routingPriority = request.routingPriority?.let { RoutingPriority.valueOf(it) }
        )


        // unscramble writes its output into element 0 of the array it is given, and the interned
        // String from that slot becomes the extra key under which the parameters travel.
        handler.context.startActivity(Intent(handler.context, SimulatedContactlessPaymentActivity::class.java).apply {
            val extraKey = arrayOfNulls<Any>(1)
            unscramble("", 81 - TextUtils.lastIndexOf("", '0', 0, 0), extraKey)
            putExtra((extraKey[0] as String).intern(), parameters)
            // handler.context is not known to be an Activity, and Android requires NEW_TASK when
            // an activity is started from a context that is not one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
        // Suspends until the activity stores a non-null Boolean; if it never does, execute never
        // returns.
        val success = activityResult.filterNotNull().first()

        // Return card result
        val result = if (success) {
            val paymentDataOut = arrayOfNulls<Any>(1)
            unscramble("", 19 - ((Process.getThreadPriority(0) + 20) shr 6), paymentDataOut)
            val paymentData = (paymentDataOut[0] as String).intern()

            val threadTime = SystemClock.currentThreadTimeMillis()
            val keyEntryOut = arrayOfNulls<Any>(1)
            // The sign test on threadTime picks the length: below -1 gives 24+1=25, exactly -1
            // gives 24, and 0 or any positive time gives 24-1=23.
            unscramble("", 24 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1), keyEntryOut)
            val keyEntries = listOf((keyEntryOut[0] as String).intern())

            val keyIdOut = arrayOfNulls<Any>(1)
            unscramble("", ExpandableListView.getPackedPositionChild(0L) + 20, keyIdOut)
            val keyId = (keyIdOut[0] as String).intern()

            val keyValueOut = arrayOfNulls<Any>(1)
            unscramble("", Color.argb(0, 0, 0, 0) + 23, keyValueOut)
            val keyValue = (keyValueOut[0] as String).intern()

            // The same key object is later passed as both clientPublicKey and merchantPublicKey.
            val publicKey = CotsContactlessResult.TtpaClientPublicKey(keyId, keyEntries, keyValue)
            // The 32-byte SHA-256 digest of the UTF-8 payment data is turned back into a String
            // with utf8(), not hex-encoded.
            val paymentDataHash = paymentData.encodeUtf8().sha256().utf8()

            val labelOut = arrayOfNulls<Any>(1)
            unscramble("", ExpandableListView.getPackedPositionType(0L) + 14, labelOut)
            val label = (labelOut[0] as String).intern()

            // The EMV blob is passed through unchanged from the request; the other fields are the
            // values built above.
            CotsContactlessResult(
                CotsContactlessResult.ContactlessOutcome.PROCEED_ONLINE,
                request.simulatedEmvBlob,
                paymentData,
                label,
                clientPublicKey = publicKey,
                merchantPublicKey = publicKey,
                paymentDataHash = paymentDataHash
            )
        } else {
            // The cancel branch fills in only the outcome; every other field keeps the
            // constructor's defaults.
            CotsContactlessResult(
                CotsContactlessResult.ContactlessOutcome.CANCELED, // Cancel
            )

        }

        return CotsSimulatedCollectPaymentMethodResponse(
            result
        )
    }

    private companion object {
        // Key constants of the string cipher
        @JvmStatic
        private val keyMaskLow: Char = '\u0534'

        @JvmStatic
        private val maskFirst: Char = '\uc802'

        @JvmStatic
        private val maskSecond: Char = '\u92f6'

        @JvmStatic
        private val maskThird: Char = '\u2482'

        /**
         * Decodes an encoded string, two chars at a time.
         *
         * @param challengeStr encoded string
         * @param pos0 length of the decoded string
         * @param out output array whose first element receives the decoded string
         */
        @JvmStatic
        private fun unscramble(challengeStr: String?, pos0: Int, out: Array<Any?>) {
            // The caller must pass a non-null input of even length, because each step reads the
            // chars at index and index+1.
            val enc = challengeStr!!.toCharArray()

            val pos1 = CipherState()
            val result = CharArray(enc.size)
            pos1.index = 0
            val buf = CharArray(2)

            // The loop ends only because the reflective advance call below changes pos1.index; the
            // loop body never changes it directly.
            while (pos1.index < enc.size) {
                // Read next pair of chars
                buf[0] = enc[pos1.index + 0]
                buf[1] = enc[pos1.index + 1]

                // 16 rounds, the sum decreasing every round
                var seed = 58224
                // Each pair goes through 16 rounds, and each round updates the right half first
                // and then the left half.
                for (i in 0 until 16) {
                    // Feistel cipher round: XOR R with F(L)
                    run {
                        val right = buf[1].code
                        // The round input mixes the left half with the current seed and with its
                        // own value shifted left by 4 plus a 16-bit constant from maskThird,
                        // truncated through toInt().toChar().
                        val mixed = (buf[0].code + seed) xor ((buf[0].code shl 4) + (maskThird.code.toLong() xor 0xc0c8e3001bba6be5UL.toLong()).toInt().toChar().code)
                        val shifted = buf[0].code ushr 5
                        try {
                            var roundMethod = MethodLookup.getCached(1193199078)
                            if (roundMethod == null) {
                                val first = 42107 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                roundMethod = MethodLookup.resolve(first,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 27,
                                    Color.alpha(0).toChar(), -976465111, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            // The method resolved under id 1193199078 takes four Ints, and its
                            // Char result becomes the new right half; the left-half step below
                            // uses the same id with maskSecond instead of keyMaskLow.
                            buf[1] = (roundMethod as Method).invoke(null, right, mixed, shifted, keyMaskLow.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception the target throws in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real failure.
                            throw e.cause ?: e
                        }
                    }
                    // Feistel cipher round: XOR L with F(R)
                    run {
                        val left = buf[0].code
                        val mixed = (buf[1].code + seed) xor ((buf[1].code shl 4) + (maskFirst.code.toLong() xor 0xc0c8e3001bba6be5UL.toLong()).toInt().toChar().code)
                        val shifted = buf[1].code ushr 5
                        try {
                            var roundMethod = MethodLookup.getCached(1193199078)
                            if (roundMethod == null) {
                                roundMethod = MethodLookup.resolve(KeyEvent.normalizeMetaState(0) + 42107,
                                    26 - MotionEvent.axisFromString(""),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), -976465111,
                                    false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            buf[0] = (roundMethod as Method).invoke(null, left, mixed, shifted, maskSecond.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The seed starts at 58224 and drops by 40503 per round, so round 2 uses 17721
                    // and the sixteenth uses 58224-15×40503=-549321; Int arithmetic lets it go
                    // negative.
                    seed -= 40503
                }

                // Write decrypted pair
                result[pos1.index + 0] = buf[0]
                result[pos1.index + 1] = buf[1]

                // Advance the cursor past the pair
                try {
                    // The resolved method takes the CipherState as both of its Any arguments.
                    var advanceMethod = MethodLookup.getCached(185316586)
                    if (advanceMethod == null) {
                        val first = ExpandableListView.getPackedPositionChild(0L) + 62252
                        val second = View.MeasureSpec.getMode(0) + 19
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        advanceMethod = MethodLookup.resolve(first, second,
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                            -1982258651, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, pos1, pos1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            }
            // Only the first pos0 decoded chars are kept, so pos0 must lie between 0 and the input
            // length or the String constructor throws.
            out[0] = String(result, 0, pos0)
        }
    }
}
