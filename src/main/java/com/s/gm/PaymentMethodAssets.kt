package com.s.gm

import android.os.Process
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.s.ui.TextResource
import okio.ByteString
import text.LiteralText
import text.ResourceText

/**
 * Display assets of a payment method.
 */
interface PaymentMethodAssets {
    /**
     * The option shows the name as literal text, not a string resource.
     */
    data class LuxePaymentMethodAssetPack(
        val name: String,
        val description: String?,
        val icon: ByteString,
        @ColorInt val color: Int,
    ) : PaymentMethodAssets {
        override fun toOption(): TextResource = LiteralText(name)
    }

    data class OnDeviceResources(
        @StringRes
        val nameRes: Int,
        @StringRes
        val descriptionRes: Int?,
        @DrawableRes
        val iconRes: Int,
        @ColorRes
        val colorRes: Int,
    ) : PaymentMethodAssets {
        /**
         * The option label is looked up from nameRes at resolve time.
         */
        override fun toOption(): TextResource = ResourceText(nameRes)

        companion object {
            @JvmField
            var cachedStartTime: Int = 0

            @JvmField
            var callCount: Int = 0

            // Re-reads the process start time only on every 9904415th call.
            @JvmStatic
            fun cachedProcessStartTime(): Int {
                // The remainder is taken before incrementing, so calls 0, 9904415, 19808830
                // re-read; all others return the cached value.
                val remainder = callCount % 9904415
                callCount++
                if (remainder != 0) {
                    return cachedStartTime
                }
                // The process start, in elapsed-realtime milliseconds, is narrowed to Int.
                cachedStartTime = Process.getStartElapsedRealtime().toInt()
                return cachedStartTime
            }
        }
    }

    fun toOption(): TextResource
}
