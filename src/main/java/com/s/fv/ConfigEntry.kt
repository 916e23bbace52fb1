/*
 * Holds one configuration record whose fields Gson fills from JSON keys, and gives it value
 * equality, hashing and a text form. equals and hashCode walk the seven fields in a fixed order,
 * and toString joins labels rebuilt by the companion's decode with each field's value. decode
 * rebuilds each label one character at a time from decodeTable, using methods fetched at runtime
 * through MethodLookup. Every member method and decode read and update the companion counters,
 * which all instances share, so some branch choices depend on which calls ran earlier.
 */
package com.s.fv

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.d.MethodLookup
import com.s.eh.DecodeCursor
import java.lang.reflect.Method

class ConfigEntry {
    companion object {
        /**
         * Packed characters for every label; decode reads one slice of it, chosen by offset and
         * length.
         */
        private var decodeTable = charArrayOf()
        /**
         * Passed unchanged to the mixing method for every character, together with the character's
         * position and the key character.
         */
        private var key = 2791656689786346774L

        // Rolling counters that steer the branches taken below.
        private var seed = 1
        private var lastSlot = 0
        private var slot = 0
        /**
         * Each update keeps a counter in 0..127 through % 128; from these start values the first
         * equals call sets slot to (1 + 19) % 128 = 20.
         */
        private var phase = 1

        // Rebuilds a string from the packed table through reflectively resolved helpers.
        private fun decode(keyChar: Char, length: Int, offset: Int, result: Array<Any?>) {
            // The cursor's index is the loop position for both passes below.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val step = seed + 69
                // With seed at its start value 1 this stores (1 + 69) % 128 = 70.
                lastSlot = step % 128
                val index = cursor.index
                val encoded = decodeTable[offset + index]
                val expanded = try {
                    // Asks MethodLookup.cached for the helper and, when that gives null, builds it
                    // with MethodLookup.resolve from the listed arguments and parameter types.
                    var method: Any? = MethodLookup.cached(-1828215563)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            37882 - View.getDefaultSize(0, 0), Color.blue(0) + 19,
                            (TextUtils.lastIndexOf("", '0') + 53499).toChar(), 299184698, false, "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val currentKey = key
                val mixed = try {
                    var method: Any? = MethodLookup.cached(-960660734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            26239 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            18 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 1148186061, false, "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, expanded, position, currentKey, keyChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed
                try {
                    var method: Any? = MethodLookup.cached(-1849602537)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65824,
                            23 - View.combineMeasuredStates(0, 0), Color.argb(0, 0, 0, 0).toChar(),
                            320067800, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The second pass starts again from index 0 and reuses the same advancing helper.
            cursor.index = 0
            lastSlot = (seed + 7) % 128
            while (cursor.index < length) {
                // Narrowing to Int and then to Char keeps only the low 16 bits, so 0x10041 becomes
                // 'A' (0x41).
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(-1849602537)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.alpha(0) + 65825, TextUtils.indexOf("", '0', 0) + 24,
                            (Process.myPid() shr 22).toChar(), 320067800, false,
                            "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded string goes back through slot 0 of the caller's array.
            result[0] = String(chars)
        }
    }

    /**
     * Gson maps each JSON key named here to the field below; a key missing from the JSON leaves
     * its field null.
     */
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("tag")
    private var tag: String? = null

    /**
     * Compared in equals with List equality, so order matters and elements are matched through
     * Implementation.equals.
     */
    @SerializedName("implementations")
    private var implementations: List<Implementation>? = null

    @SerializedName("update")
    private var update: String? = null

    @SerializedName("value")
    private var value: String? = null

    @SerializedName("defaultValue")
    private var defaultValue: String? = null

    @SerializedName("remove")
    private var remove: Boolean? = null

    /**
     * Returns at the first field that differs, checking fields in declaration order; Kotlin's !=
     * on these nullable fields counts two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        val step = phase + 19
        slot = step % 128
        if (this === other) {
            return true
        }
        if (other !is ConfigEntry) {
            // For a non-ConfigEntry argument after the first call, phase becomes (20 + 63) % 128 =
            // 83.
            phase = (slot + 63) % 128
            return false
        }
        if (name != other.name) {
            val nameStep = slot + 69
            phase = nameStep % 128
            return nameStep % 2 == 0
        }
        if (tag != other.tag) {
            phase = (slot + 93) % 128
            return false
        }
        if (implementations != other.implementations) {
            return false
        }
        if (update != other.update) {
            return false
        }
        if (value != other.value) {
            slot = (phase + 61) % 128
            return false
        }
        if (defaultValue != other.defaultValue) {
            return false
        }
        if (remove != other.remove) {
            phase = (slot + 107) % 128
            return false
        }
        return true
    }

    /**
     * name and tag must both be non-null, because the !! operators below throw
     * NullPointerException otherwise.
     */
    override fun hashCode(): Int {
        val step = phase + 105
        slot = step % 128
        var removeHash = 1
        val nameValue = name
        // With phase at its start value 1, step is 106, which is even, so the second formula is
        // used: (name.hashCode() * 31 + tag.hashCode()) * 31.
        val headHash = if (step % 2 != 0) {
            (nameValue!!.hashCode() + 23) * tag!!.hashCode() + 13
        } else {
            (nameValue!!.hashCode() * 31 + tag!!.hashCode()) * 31
        }
        val implementationsValue = implementations
        val implementationsHash = if (implementationsValue == null) {
            0
        } else {
            val hash = implementationsValue.hashCode()
            slot = (phase + 11) % 128
            hash
        }
        // From here each field's hash is folded in as (result + hash) * 31, so the same values in
        // a different field give a different total.
        var result = (headHash + implementationsHash) * 31
        val updateValue = update
        val updateHash = if (updateValue != null) {
            updateValue.hashCode()
        } else {
            // A null update contributes 1 or 0, chosen by the parity of slot + 71.
            val updateStep = slot + 71
            phase = updateStep % 128
            if (updateStep % 2 == 0) 1 else 0
        }
        result = (result + updateHash) * 31
        val valueValue = value
        val valueHash = if (valueValue == null) {
            phase = (slot + 35) % 128
            0
        } else {
            valueValue.hashCode()
        }
        result = (result + valueHash) * 31
        val defaultValueValue = defaultValue
        val defaultValueHash = if (defaultValueValue == null) {
            phase = (slot + 83) % 128
            0
        } else {
            defaultValueValue.hashCode()
        }
        result = (result + defaultValueHash) * 31
        val removeValue = remove
        // A null remove contributes 1 or 0 by the parity of slot + 91, while a non-null Boolean
        // hashes to 1231 for true or 1237 for false.
        if (removeValue == null) {
            val removeStep = slot + 91
            phase = removeStep % 128
            if (removeStep % 2 != 0) {
                removeHash = 0
            }
        } else {
            removeHash = removeValue.hashCode()
        }
        return result + removeHash
    }

    override fun toString(): String {
        // Every field is read into a local once, so all appended values come from a single read of
        // each field.
        val nameValue = name
        val tagValue = tag
        val implementationsValue = implementations
        val updateValue = update
        val valueValue = value
        val defaultValueValue = defaultValue
        val removeValue = remove
        // Presized to 194 characters; StringBuilder grows on its own if the text is longer.
        val m = java.lang.StringBuilder(194)

        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val cpuTime = Process.getElapsedCpuTime()
        val o = arrayOfNulls<Any>(1)
        // Each decode call takes a key character, a length and an offset into decodeTable, and
        // every label is rebuilt fresh on each toString call.
        decode(
            (26586 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
            10 - (Process.myPid() shr 22),
            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1,
            o
        )
        // intern returns the pooled copy of the label, and append of a null field writes the text
        // "null".
        m.append((o[0] as String).intern()).append(nameValue)

        val o2 = arrayOfNulls<Any>(1)
        decode(
            ((Process.myPid() shr 22) + 42789).toChar(),
            7 - KeyEvent.keyCodeFromString(""),
            10 - Color.alpha(0),
            o2
        )
        m.append((o2[0] as String).intern()).append(tagValue)

        val o3 = arrayOfNulls<Any>(1)
        // Follows the same pattern for the implementations label; the list is appended through its
        // own toString.
        decode(
            View.resolveSizeAndState(0, 0, 0).toChar(),
            View.getDefaultSize(0, 0) + 19,
            TextUtils.lastIndexOf("", '0', 0, 0) + 18,
            o3
        )
        m.append((o3[0] as String).intern()).append(implementationsValue)

        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val o4 = arrayOfNulls<Any>(1)
        decode(
            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 45531).toChar(),
            TextUtils.indexOf("", '0', 0) + 11,
            TextUtils.lastIndexOf("", '0', 0, 0) + 37,
            o4
        )
        m.append((o4[0] as String).intern()).append(updateValue)

        val minVolume = AudioTrack.getMinVolume()
        val o5 = arrayOfNulls<Any>(1)
        decode(
            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16333).toChar(),
            9 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 46,
            o5
        )
        m.append((o5[0] as String).intern()).append(valueValue)

        val o6 = arrayOfNulls<Any>(1)
        decode(
            Color.red(0).toChar(),
            16 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            TextUtils.lastIndexOf("", '0', 0, 0) + 56,
            o6
        )
        m.append((o6[0] as String).intern()).append(defaultValueValue)

        val cpuTime2 = Process.getElapsedCpuTime()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val o7 = arrayOfNulls<Any>(1)
        decode(
            View.combineMeasuredStates(0, 0).toChar(),
            11 - (if (cpuTime2 < 0L) -1 else if (cpuTime2 == 0L) 0 else 1),
            72 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            o7
        )
        m.append((o7[0] as String).intern()).append(removeValue)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val o8 = arrayOfNulls<Any>(1)
        decode(
            Color.argb(0, 0, 0, 0).toChar(),
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1,
            KeyEvent.keyCodeFromString("") + 81,
            o8
        )
        // The eighth decode call yields the closing text, after which the builder is turned into
        // the result.
        val text = m.append((o8[0] as String).intern()).toString()

        val step = slot + 21
        // Moves the shared phase counter, which later equals and hashCode calls read.
        phase = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
