/*
 * Pairs a kernel ID with an AID, either of which may be null, and compares both by value. The
 * companion builds the default combination once, at class load. initKey allocates the key array,
 * decrypt turns an int array into the default kernel ID string, and the AID is a literal. decrypt
 * runs a 16-round block routine over two ints per block, and it reaches each key mapping and round
 * helper by reflection through MethodLookup.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.support.cipher.BlockState
import com.support.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

internal class Combination(
    @JvmField val kernelId: String?,
    @JvmField val aid: String?
) {
    companion object {
        /**
         * Shared round-key array. initKey must set it before decrypt runs, or the keys!! step
         * throws a NullPointerException.
         */
        private var key: IntArray? = null
        private val DEFAULT_KERNEL_ID: String
        private val DEFAULT_AID: String
        val defaultCombination: Combination

        init {
            // Must come before decrypt, which reads key.
            initKey()
            val out = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(-391358588, -1514918188), Process.getElapsedCpuTime().sign + 1, out)
            // The decoded text is cast from out[0] and interned.
            DEFAULT_KERNEL_ID = (out[0] as String).intern()
            DEFAULT_AID = "A0000001523010"
            defaultCombination = Combination(DEFAULT_KERNEL_ID, DEFAULT_AID)
        }

        // Decodes an encrypted string of the given length into out[0].
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            // Holds the left and right halves and the block index. It is passed to the reflected
            // helpers, which read and update it.
            val state = BlockState()
            val block = CharArray(4)
            // Two chars per input int, one for each 16-bit half. Each block reads data[index] and
            // data[index + 1], so data is expected to have even length.
            val chars = CharArray(data.size * 2)
            // Each key entry is mapped through a reflected single-int method, and the mapped
            // array's size then sizes rounds.
            var keys = key
            if (keys != null) {
                val decoded = IntArray(keys.size)
                for (index in keys.indices) {
                    decoded[index] = try {
                        val args = arrayOf<Any?>(keys[index])
                        var method = MethodLookup.find(-1154461902)
                        if (method == null) {
                            method = MethodLookup.load(
                                5567 - SystemClock.uptimeMillis().sign,
                                58 - (KeyEvent.getMaxKeyCode() shr 16),
                                (35853 - KeyEvent.keyCodeFromString("")).toChar(),
                                971168253, false, "n",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so callers see the underlying exception.
                        throw e.cause ?: e
                    }
                }
                keys = decoded
            }
            val size = keys!!.size
            val rounds = IntArray(size)
            // Maps the same key array a second time; its results are copied into rounds.
            var roundKeys = key
            if (roundKeys != null) {
                val decoded = IntArray(roundKeys.size)
                for (index in roundKeys.indices) {
                    decoded[index] = try {
                        val args = arrayOf<Any?>(roundKeys[index])
                        var method = MethodLookup.find(-1154461902)
                        if (method == null) {
                            method = MethodLookup.load(
                                SystemClock.elapsedRealtime().sign + 5565,
                                59 - ViewConfiguration.getZoomControlsTimeout().sign,
                                (35853 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                971168253, false, "n",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                roundKeys = decoded
            }
            System.arraycopy(roundKeys, 0, rounds, 0, size)
            state.index = 0
            while (state.index < data.size) {
                // Splits each int into high and low 16-bit chars and then rejoins them. For
                // example, 0x00010002 gives chars 0x0001 and 0x0002, and left becomes 0x00010002
                // again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Paired with the identical call after the block's output is written, so every
                // block starts from the same rounds arrangement.
                BlockState.reverseKeys(rounds)
                // Each round XORs left with rounds[round], transforms it, combines through the
                // reflected helper and swaps the halves. rounds needs at least 18 entries, since
                // indices 16 and 17 are used below.
                for (round in 0 until 16) {
                    state.left = state.left xor rounds[round]
                    val mixed = BlockState.transform(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodLookup.find(-580757045)
                        if (method == null) {
                            method = MethodLookup.load(
                                TextUtils.getOffsetAfter("", 0) + 25783,
                                20 - SystemClock.elapsedRealtimeNanos().sign,
                                (35334 - View.MeasureSpec.getSize(0)).toChar(),
                                1605422852, false, "o",
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the final swap, then XORs the halves with the last two round keys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor rounds[16]
                state.left = state.left xor rounds[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(rounds)
                // index counts ints, so the block at int index i fills chars 2i to 2i + 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // No other code in this loop changes state.index, so advancing it and ending the
                // loop depend on this call.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.find(481123744)
                    if (method == null) {
                        method = MethodLookup.load(
                            Color.rgb(0, 0, 0) + 16807056, 41 - Color.red(0),
                            (View.combineMeasuredStates(0, 0) + 33837).toChar(), -1635792017,
                            false, "t", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars, so length must not exceed chars.size.
            out[0] = String(chars, 0, length)
        }

        /**
         * Eighteen entries match the rounds indices 0 to 17. Calling it again replaces any
         * existing array.
         */
        internal fun initKey() {
            // Round keys used by decrypt(); placeholder values.
            key = IntArray(18)
        }
    }

    /**
     * Two null kernel IDs or two null AIDs count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Combination)
            return false
        if (kernelId != other.kernelId)
            return false
        if (aid != other.aid)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, which stays consistent with equals.
        var result = kernelId?.hashCode() ?: 0
        result = 31 * result + (aid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Combination(kernelID=$kernelId, aid=$aid)"
    }
}
