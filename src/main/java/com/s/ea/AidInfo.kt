package com.s.ea

import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.s.codec.ByteCodec
import com.s.reflect.MethodLookup
import java.lang.reflect.Method

data class AidInfo(@JvmField val aid: String?, @JvmField val kind: Int) {

    @JvmField
    val isListed: Boolean = AidRegistry.listed.contains(aid)

    /** The tag the entry names. */
    val tag: String get() = aid ?: ""

    val id: String? get() = aid

    /** The length the entry asks for. */
    val maxLength: Int get() = kind

    /** An entry of length 0 adds no data. */
    val skipped: Boolean get() = kind == 0

    override fun toString(): String = "$aid${ByteCodec.format(kind)}"

    companion object {
        // Resolves the target method reflectively and rethrows the cause of a failed invocation.
        @JvmStatic
        fun lookupChar(index: Int): Char {
            try {
                val args = arrayOf<Any?>(index)
                val cached = MethodLookup.cached(-265945883)
                return ((cached ?: MethodLookup.resolve(
                    47605 - (ViewConfiguration.getScrollBarSize() shr 8),
                    AndroidCharacter.getMirror('0').code - 32,
                    KeyEvent.normalizeMetaState(0).toChar(),
                    1928817194,
                    false,
                    "",
                    arrayOf<Class<*>>(Integer.TYPE)
                )) as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
