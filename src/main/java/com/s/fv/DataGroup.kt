/*
 * Holds a named list of Image entries read through Gson's SerializedName keys, with value equality
 * over name and data. Its toString and its shared empty instance get their fixed text from decode,
 * which walks a char buffer from CipherState.prepare and calls two reflectively resolved static
 * methods for each character.
 */
package com.s.fv

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.d.MethodLookup
import com.s.eh.CipherState
import java.lang.reflect.Method

class DataGroup(
    @SerializedName("name") val name: String,
    @SerializedName("data") private val data: List<Image>
) {
    /**
     * Three decoded fragments are placed around name and data; intern makes equal fragment text
     * share one String instance.
     */
    override fun toString() = StringBuilder(59)
        .append(decode("", 1 - (ViewConfiguration.getScrollBarSize() shr 8)).intern())
        .append(name)
        .append(decode("", 1 - TextUtils.indexOf("", "", 0, 0)).intern())
        .append(data)
        .append(decode("", TextUtils.getOffsetAfter("", 0) + 1).intern())
        .toString()

    companion object {
        private const val CIPHER_KEY = -2270964014733018612L

        /** Shared instance with an empty data list. */
        val empty: DataGroup = DataGroup(
            decode("", -KeyEvent.getModifierMetaStateMask().toByte()).intern(),
            ArrayList()
        )

        /**
         * Decodes an encoded string; the per-character transform and the cursor step are
         * resolved reflectively through [MethodLookup].
         */
        private fun decode(input: String, mode: Int): String {
            val state = CipherState()
            val chars = CipherState.prepare(CIPHER_KEY xor 0x286a66d2bb9d5a81L, input.toCharArray(), mode)
            // The first four chars form a key block, so decoding starts at index 4, and offset
            // counts from zero at the first decoded char.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val target = state.index
                try {
                    // MethodLookup.resolve runs only when MethodLookup.cached returns null for
                    // this id.
                    val transform = (MethodLookup.cached(1582091290) ?: MethodLookup.resolve(
                        50145 - (ViewConfiguration.getTapTimeout() shr 16),
                        23 - (KeyEvent.getMaxKeyCode() shr 16),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 12437).toChar(),
                        -593601835,
                        false,
                        "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )) as Method
                    // Each char is XORed with the key-block char at index % 4, transformed, and
                    // written back in place.
                    chars[target] = transform.invoke(
                        null,
                        (chars[state.index].code xor chars[state.index % 4].code).toLong(),
                        state.offset.toLong(),
                        CIPHER_KEY
                    ) as Char
                    val advance = (MethodLookup.cached(-79434860) ?: MethodLookup.resolve(
                        21420 - TextUtils.lastIndexOf("", '0'),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 50,
                        (61230 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        2039577947,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The loop ends only if this call changes state.index, because nothing else in
                    // the loop does.
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    // Exceptions thrown inside a reflective call arrive wrapped, so the cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
            }
            // The four-char key block is dropped from the result.
            return String(chars, 4, chars.size - 4)
        }
    }

    override fun equals(other: Any?) =
            if (this === other) true else if (other !is DataGroup) false else name == other.name && data == other.data

    /**
     * Uses the same two fields as equals, so equal groups get equal hash codes.
     */
    override fun hashCode() = name.hashCode() * 31 + data.hashCode()
}
