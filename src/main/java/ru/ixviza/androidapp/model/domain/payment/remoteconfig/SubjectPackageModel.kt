/*
 * Holds one subject package entry filled by Gson from JSON and parceled by hand. Both nullable
 * fields, productPromo and subjectCount, are written as an int presence flag, followed by their
 * value only when the flag is 1. The Parcel constructor reads in the same order as writeToParcel.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubjectPackageModel(
    @SerializedName("id")
    val id: SubjectPackageIdType,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("productPromo")
    val productPromo: ProductPromo?,
    @SerializedName("subjectCount")
    val subjectCount: Int?,
    @SerializedName("isDefault")
    val isDefault: Boolean
) : Parcelable {
    /**
     * The read order must exactly mirror writeToParcel; a missing or extra read shifts every field
     * after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().let { SubjectPackageIdType.valueOf(it!!) },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let {
            if (it==0) null else
                ProductPromo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let{
            // A 0 flag stands for a null subjectCount. For example, a count of 3 is written as 1,
            // 3, and null as a single 0, so the value is read only after the flag 1.
            if (it==0) null else parcel.readInt()
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the enum constant name rather than value, because the constructor restores it
        // with valueOf.
        dest.writeString(this.id.name)
        dest.writeString(this.name)
        dest.writeInt(this.order)
        if (this.productPromo==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            this.productPromo?.writeToParcel(dest, flags)
        }
        if (this.subjectCount==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            this.subjectCount?.let { dest.writeInt(it) }
        }
        // isDefault goes last as 1 or 0, read back as nonzero for true.
        dest.writeInt(if (this.isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubjectPackageModel> {
            override fun createFromParcel(source: Parcel): SubjectPackageModel {
                return SubjectPackageModel(source)
            }

            override fun newArray(size: Int): Array<SubjectPackageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
