/*
 * Carries the collection parameters across a Parcel. writeToParcel writes the amount's value and
 * currency, the type's name and the priority's name in that order, and CREATOR reads them back in
 * the same order.
 */
package com.stripe.cots.common

import android.os.Parcel
import android.os.Parcelable
import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.RoutingPriority

/** What the simulated payment screen collects: an amount, the collection's type and its routing priority. */
data class CotsCollectionParameters(
    val amount: Amount,
    val collectionType: CotsCollectionType,
    val routingPriority: RoutingPriority? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(amount.value)
        dest.writeString(amount.currency)
        dest.writeString(collectionType.name)
        // A null priority is written as a null string, which createFromParcel turns back into
        // null.
        dest.writeString(routingPriority?.name)
    }

    companion object CREATOR : Parcelable.Creator<CotsCollectionParameters> {
        override fun createFromParcel(source: Parcel): CotsCollectionParameters = CotsCollectionParameters(
            Amount(source.readLong(), source.readString()!!),
            CotsCollectionType.valueOf(source.readString()!!),
            source.readString()?.let { RoutingPriority.valueOf(it) }
        )

        override fun newArray(size: Int): Array<CotsCollectionParameters?> = arrayOfNulls(size)
    }
}
