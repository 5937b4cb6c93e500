/*
 * Holds a promo flag and its text, filled by Gson from JSON, and parcels them as an int followed
 * by a string. PeriodModel and SubjectPackageModel write it inline after their own presence flag.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPromo(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("text")
    val text: String
) : Parcelable {
    /**
     * The order must match writeToParcel: the enabled int first, then text, where any nonzero int
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.enabled) 1 else 0)
        dest.writeString(this.text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductPromo> {
            override fun createFromParcel(source: Parcel): ProductPromo {
                return ProductPromo(source)
            }

            override fun newArray(size: Int): Array<ProductPromo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
