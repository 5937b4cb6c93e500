/*
 * Describes one subject type from remote configuration, with its display name and sort order, and
 * makes it Parcelable.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectTypeModel(
    @SerializedName("subjectTypeId") val subjectTypeId: String,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int,
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. Both strings are
     * non-null, so a missing string throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectTypeId)
        parcel.writeString(name)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubjectTypeModel> {
        override fun createFromParcel(parcel: Parcel) = SubjectTypeModel(parcel)

        override fun newArray(size: Int): Array<SubjectTypeModel?> = arrayOfNulls(size)
    }
}
