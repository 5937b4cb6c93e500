/*
 * Holds one paywall offer that Gson reads from remote configuration JSON, and lets it pass between
 * Android components as a Parcelable. The secondary constructor and writeToParcel must keep the
 * same field order, because the parcel is read back strictly in sequence. Each nullable enum and
 * the nested promo block is preceded by a 0/1 presence flag.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectPaywallItem(
    @SerializedName("googlePlayProductId") val googlePlayProductId: String?,
    @SerializedName("googlePlaySubscriptionId") val googlePlaySubscriptionId: String?,
    @SerializedName("periodId") val periodId: PeriodIdType?,
    @SerializedName("subjectPackage") val subjectPackage: SubjectPackageIdType?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("expiredAt") val expiredAt: String?,
    @SerializedName("productPromo") val productPromo: PromoBlock?,
    @SerializedName("buyButtonText") val buyButtonText: String?,
) : Parcelable {
    /**
     * Reads the fields in the order that writeToParcel writes them. When a flag is 0, no value
     * follows it, so a null periodId takes up only one int. Enums are restored by constant name,
     * and valueOf throws if it gets a name it does not know.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PeriodIdType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else SubjectPackageIdType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PromoBlock.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(googlePlayProductId)
        parcel.writeString(googlePlaySubscriptionId)
        if (periodId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(periodId.name)
        }
        if (subjectPackage == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(subjectPackage.name)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(expiredAt)
        // The promo block writes its own fields inline, right after its flag, and receives the
        // same flags value unchanged.
        if (productPromo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            productPromo.writeToParcel(parcel, flags)
        }
        parcel.writeString(buyButtonText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubjectPaywallItem> {
        override fun createFromParcel(parcel: Parcel): SubjectPaywallItem {
            return SubjectPaywallItem(parcel)
        }

        override fun newArray(size: Int): Array<SubjectPaywallItem?> {
            return arrayOfNulls(size)
        }
    }
}
