package com.s.gm

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.s.gi.getIcon
import com.s.texts.PlainText
import com.sdk.strings.PaymentStrings.PaymentMethodLabel
import com.sdk.ui.TextResource
import okio.ByteString

/**
 * Display assets of a payment method.
 */
sealed interface PaymentMethodAssets {

    fun label(context: Context): String

    fun icon(context: Context): Icon?

    fun colorStateList(context: Context): ColorStateList

    /**
     * Payment method assets carrying raw icon data and a color int.
     * The option shows the name as literal text, not a string resource.
     */
    data class LuxePaymentMethodAssetPack(
        val name: String,
        val description: String?,
        val icon: ByteString?,
        @ColorInt val color: Int,
    ) : Parcelable, PaymentMethodAssets {
        override fun toOption(): TextResource = PlainText(name)

        override fun label(context: Context) = toOption().format(context)

        /**
         * A null icon gives a null Icon. Otherwise the whole byte array is used, from offset 0 to
         * its size.
         */
        override fun icon(context: Context): Icon? = icon?.toByteArray()?.let { bytes ->
            Icon.createWithData(bytes, 0, bytes.size)
        }

        /**
         * Builds a single-color list, so every state shows the same color.
         */
        override fun colorStateList(context: Context): ColorStateList = ColorStateList.valueOf(color)

        /**
         * Fields are written in the same order that createFromParcel reads them: name,
         * description, icon, then color. Changing one side without the other misreads the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(description)
            dest.writeSerializable(icon)
            dest.writeInt(color)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LuxePaymentMethodAssetPack> {
            override fun createFromParcel(parcel: Parcel) =
                LuxePaymentMethodAssetPack(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as ByteString?,
                    parcel.readInt(),
                )

            override fun newArray(size: Int) = arrayOfNulls<LuxePaymentMethodAssetPack>(size)
        }
    }

    /**
     * Payment method assets backed by on-device resources.
     */
    data class OnDeviceResources(
        @StringRes
        val nameRes: Int,
        @StringRes
        val descriptionRes: Int?,
        @DrawableRes
        val iconRes: Int?,
        @ColorRes
        val colorRes: Int,
    ) : Parcelable, PaymentMethodAssets {
        /**
         * The option label is looked up from nameRes at resolve time.
         */
        override fun toOption(): TextResource = PaymentMethodLabel(nameRes)

        override fun label(context: Context) = toOption().format(context)

        override fun icon(context: Context): Icon? =
            iconRes?.let { getIcon(context, it) }

        /**
         * colorRes must name a resource in this context, or the lookup throws.
         */
        override fun colorStateList(context: Context): ColorStateList =
            context.getColorStateList(colorRes)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(nameRes)
            // A presence flag precedes each optional resource
            writeOptional(dest, descriptionRes)
            writeOptional(dest, iconRes)
            dest.writeInt(colorRes)
        }

        private fun writeOptional(dest: Parcel, res: Int?) {
            if (res == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(res)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OnDeviceResources> {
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

            /**
             * Each optional int is read only when its flag is nonzero, so the read order must
             * mirror writeToParcel: name, flag, optional description, flag, optional icon, then
             * color.
             */
            override fun createFromParcel(parcel: Parcel) =
                OnDeviceResources(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                )

            override fun newArray(size: Int) = arrayOfNulls<OnDeviceResources>(size)
        }
    }

    fun toOption(): TextResource
}
