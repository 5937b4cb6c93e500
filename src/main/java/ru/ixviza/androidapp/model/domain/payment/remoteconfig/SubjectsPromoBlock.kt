/*
 * Describes a promo block from remote configuration: whether it is enabled, which kind of
 * selection it relates to, and its text. It is Parcelable so it can pass between components.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectsPromoBlock(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("type") val type: SubjectPromoBlockType,
    @SerializedName("text") val text: String,
) : Parcelable {
    /**
     * Any non-zero int reads back as true. The type is restored by constant name, so valueOf
     * throws if the name is unknown.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        SubjectPromoBlockType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(type.name)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubjectsPromoBlock> {
        override fun createFromParcel(parcel: Parcel) = SubjectsPromoBlock(parcel)

        override fun newArray(size: Int): Array<SubjectsPromoBlock?> = arrayOfNulls(size)
    }
}
