package com.s.gm

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import android.os.Parcel
import android.os.Parcelable
import com.s.icons.IconFactory
import okio.ByteString

/**
 * Sealed interface representing the presentation assets of a payment method.
 */
sealed interface PaymentMethodAssets {

    fun label(context: Context): String

    fun icon(context: Context): Icon?

    fun colorStateList(context: Context): ColorStateList

    /**
     * Payment method assets carrying raw icon data and a color int.
     */
    data class LuxePaymentMethodAssets(
        private val label: and.LuxeLabel,
        private val icon: ByteString?,
        private val colorInt: Int,
    ) : Parcelable, PaymentMethodAssets {

        override fun label(context: Context) = label.resolve(context)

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
        override fun colorStateList(context: Context): ColorStateList = ColorStateList.valueOf(colorInt)

        /**
         * Fields are written in the same order that createFromParcel reads them: label, icon, then
         * color. Changing one side without the other misreads the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            label.writeToParcel(dest, flags)
            dest.writeSerializable(icon)
            dest.writeInt(colorInt)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LuxePaymentMethodAssets> {
            override fun createFromParcel(parcel: Parcel) =
                LuxePaymentMethodAssets(
                    and.LuxeLabel.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as ByteString?,
                    parcel.readInt(),
                )

            override fun newArray(size: Int) = arrayOfNulls<LuxePaymentMethodAssets>(size)
        }
    }

    /**
     * Payment method assets backed by on-device resources.
     */
    data class OnDeviceResources(
        private val label: and.DeviceLabel,
        private val iconRes: Int?,
        private val colorRes: Int,
    ) : Parcelable, PaymentMethodAssets {

        override fun label(context: Context) = label.resolve(context)

        override fun icon(context: Context): Icon? =
            iconRes?.let { IconFactory.fromResource(context, it) }

        /**
         * colorRes must name a resource in this context, or the lookup throws.
         */
        override fun colorStateList(context: Context): ColorStateList =
            context.getColorStateList(colorRes)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            label.writeToParcel(dest, flags)
            // A presence flag precedes the optional icon resource
            if (iconRes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(iconRes)
            }
            dest.writeInt(colorRes)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OnDeviceResources> {
            /**
             * The icon int is read only when the flag is nonzero, so the read order must mirror
             * writeToParcel: label, flag, optional icon, then color.
             */
            override fun createFromParcel(parcel: Parcel) =
                OnDeviceResources(
                    and.DeviceLabel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                )

            override fun newArray(size: Int) = arrayOfNulls<OnDeviceResources>(size)
        }
    }
}
