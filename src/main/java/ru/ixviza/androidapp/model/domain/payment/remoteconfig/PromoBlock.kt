/*
 * Holds an enabled flag and text from JSON under the same keys as ProductPromo, with the same
 * Parcel layout. It is a separate type, so the two are not interchangeable.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoBlock(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("text")
    val text: String
) : Parcelable {
    /**
     * Reads enabled as a nonzero int, then text; text must not be null, or the !! throws.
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
        val CREATOR = object : Parcelable.Creator<PromoBlock> {
            override fun createFromParcel(source: Parcel): PromoBlock {
                return PromoBlock(source)
            }

            override fun newArray(size: Int): Array<PromoBlock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
