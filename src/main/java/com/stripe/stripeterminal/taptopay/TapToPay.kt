/*
 * Reports whether the current process is the Tap to Pay process. `isInTapToPayProcess` reads a
 * static value and a name string from it through members fetched by `MethodLookup`. It decodes a
 * suffix with `decryptString` and tests whether the name ends with that suffix. `decryptString`
 * builds a character table from `plain` and derives a seed from `key`. It then maps the input back
 * to front through the table and seed into `out[0]`. Both methods update the shared step counters
 * in the companion object.
 */
package com.stripe.stripeterminal.taptopay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.eh.IntPair
import com.protect.reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method

class TapToPay {
    companion object {
        /**
         * Step counters kept modulo 128 and shared by both methods.
         */
        private var stepA: Int = 0
        private var stepB: Int = 1
        private var callCountA: Int = 0
        private var callCountB: Int = 1
        /**
         * Source for the substitution table; if it is null, `table` stays null and every decode
         * branch fails at `table!!`.
         */
        private var plain: CharArray? = charArrayOf()
        /**
         * Input to the reflective key mapper, which turns it into the seed subtracted from each
         * decoded character.
         */
        private var key: Int = -665407727
        /**
         * Chooses the char-input branch when `decodeMode` is false; `secretPattern` is used only
         * when both flags are false.
         */
        private var keepTemp: Boolean = true
        private var decodeMode: Boolean = true

        @JvmStatic
        fun isInTapToPayProcess(): Boolean {
            val result = runCatching {
                // The cached member is used when present; otherwise `resolve` is called with these
                // arguments.
                val field = MethodLookup.getCached(1835478846) ?: MethodLookup.resolve(
                    44200 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    TextUtils.getCapsMode("", 0, 0) + 15,
                    (Color.rgb(0, 0, 0) + 16816414).toChar(),
                    -273303055, false, "Connect", null
                )
                // A `get(null)` call reads a static field, so the value is not tied to any
                // instance.
                val launch = (field as Field).get(null)
                var processName = ""
                val name = try {
                    val getter = MethodLookup.getCached(1662779434) ?: MethodLookup.resolve(
                        44200 - (ViewConfiguration.getScrollBarSize() shr 8),
                        15 - (ViewConfiguration.getTouchSlop() shr 8),
                        (39198 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        -506554651, false, "Billing", arrayOf<Class<*>>()
                    )
                    (getter as Method).invoke(launch) as String?
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // to surface the real error to `runCatching`.
                    throw e.cause ?: e
                }
                // A null name leaves `processName` empty, and the suffix test then runs on that
                // empty name.
                if (name != null) {
                    processName = name
                } else {
                    // Only updates the counter; for example, with `callCountB` = 1, `callCountA`
                    // becomes 76.
                    val step = callCountB + 75
                    callCountA = step % 128
                }
                // A one-slot array receives the decoded string, because `decryptString` returns
                // nothing.
                val talkToPay = arrayOfNulls<Any>(1)
                decryptString(null, "", null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), talkToPay)
                // A case-sensitive suffix match, which becomes the lambda's result.
                processName.endsWith((talkToPay[0] as String).intern(), false)
            }
            val inProcess: Boolean
            // `runCatching` catches any `Throwable`, so a failed lookup, a cast error or a null
            // suffix all yield false instead of throwing.
            if (result.isFailure) {
                inProcess = false
            } else {
                val step = callCountA + 5
                callCountB = step % 128
                inProcess = result.getOrThrow()
            }
            val step = callCountA + 39
            callCountB = step % 128
            return inProcess
        }

        /** Decodes an obfuscated string through the substitution table [plain] and stores it in out[0]. */
        private fun decryptString(
            packedChars: String?,
            packedBytes: String?,
            secretPattern: IntArray?,
            salt: Int,
            out: Array<Any?>
        ) {
            var dataBytes: ByteArray? = null
            if (packedBytes != null) {
                // With `stepA` = 0, step is 87 and `stepB` becomes 87.
                val step = stepA + 87
                stepB = step % 128
                // ISO-8859-1 maps each char to one byte, so the byte count equals the string
                // length.
                dataBytes = packedBytes.toByteArray(Charsets.ISO_8859_1)
                if (step % 2 == 0) {
                    @Suppress("DIVISION_BY_ZERO")
                    53 / 0
                }
            }
            var dataChars: CharArray? = null
            if (packedChars != null) {
                val step = stepB + 47
                stepA = step % 128
                dataChars = packedChars.toCharArray()
            }
            // Carries the loop position and length; the first two branches advance `index` through
            // the reflective `advance` call.
            val restored = IntPair()
            val source = plain
            var table: CharArray? = source
            if (source != null) {
                val mapped = CharArray(source.size)
                // Each table entry is the reflective mapper's result for the source character's
                // code, in the same position.
                for (index in source.indices) {
                    mapped[index] = try {
                        val mapper = MethodLookup.getCached(-265945883) ?: MethodLookup.resolve(
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 47605,
                            Drawable.resolveOpacity(0, 0) + 16,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            1928817194, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                        (mapper as Method).invoke(null, source[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val step = stepB + 63
                stepA = step % 128
                table = mapped
            }
            val seed = try {
                // The seed comes from `key` through a reflective int-to-int method and is
                // subtracted from every table character.
                val keyMapper = MethodLookup.getCached(-1584499369) ?: MethodLookup.resolve(
                    KeyEvent.getModifierMetaStateMask().toByte() + 15289,
                    Color.alpha(0) + 57,
                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                    593290136, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
                (keyMapper as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Branches are tried in order: byte input when `decodeMode` is set, char input when
            // `keepTemp` is set, otherwise `secretPattern`; each requires its input to be
            // non-null.
            if (decodeMode) {
                val bytes = dataBytes!!
                restored.size = bytes.size
                val dest = CharArray(restored.size)
                restored.index = 0
                while (restored.index < restored.size) {
                    dest[restored.index] =
                        (table!![bytes[restored.size - 1 - restored.index] + salt].code - seed).toChar()
                    try {
                        val advance = MethodLookup.getCached(1271772272) ?: MethodLookup.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 66212,
                            18 - Color.red(0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 33204).toChar(),
                            -920706369, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (advance as Method).invoke(null, restored, restored)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(dest)
                return
            }

            if (keepTemp) {
                val step = stepB + 31
                stepA = step % 128
                val chars = dataChars!!
                restored.size = chars.size
                val dest = CharArray(restored.size)
                // An odd step starts at 1 and leaves `dest[0]` unset; with `stepB` = 1, step is 32
                // and the loop starts at 0.
                restored.index = if (step % 2 != 0) 1 else 0
                while (restored.index < restored.size) {
                    dest[restored.index] =
                        (table!![chars[restored.size - 1 - restored.index].code - salt].code - seed).toChar()
                    try {
                        val advance = MethodLookup.getCached(1271772272) ?: MethodLookup.resolve(
                            66212 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 18,
                            (View.resolveSize(0, 0) + 33205).toChar(),
                            -920706369, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (advance as Method).invoke(null, restored, restored)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(dest)
                return
            }

            val pattern = secretPattern!!
            restored.size = pattern.size
            val dest = CharArray(restored.size)
            restored.index = 0
            while (restored.index < restored.size) {
                val step = stepB + 5
                stepA = step % 128
                // This branch subtracts `salt` from each pattern value and advances the index
                // itself.
                dest[restored.index] = (table!![pattern[restored.size - 1 - restored.index] - salt].code - seed).toChar()
                restored.index++
            }
            out[0] = String(dest)
        }
    }
}
