/*
 * Wraps a section label as a list item that can be parceled by delegating to the label's own
 * parceling.
 */
package com.s.gm

import android.os.Parcel
import android.os.Parcelable
import com.sdk.strings.PaymentStrings.PaymentMethodSectionLabel
import kotlinx.parcelize.parcelableCreator

/**
 * An item representing a Header in the RecyclerView.
 */
data class PaymentMethodSectionHeaderItem(
    val text: PaymentMethodSectionLabel
) : Parcelable, PaymentMethodListItem {
    /**
     * Writes only the label's data, so createFromParcel must read it back with the label's
     * parcelize-generated creator, with nothing written before or after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        text.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodSectionHeaderItem> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodSectionHeaderItem {
            return PaymentMethodSectionHeaderItem(parcelableCreator<PaymentMethodSectionLabel>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PaymentMethodSectionHeaderItem?> {
            return arrayOfNulls(size)
        }
    }
}
