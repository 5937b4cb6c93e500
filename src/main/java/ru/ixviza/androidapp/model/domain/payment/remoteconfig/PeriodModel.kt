/*
 * Holds one period entry that Gson fills from JSON by the SerializedName keys, and carries it
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must agree on
 * field order: id, name, order, promo flag with optional promo, monthCount, isDefault.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PeriodModel(
    @SerializedName("id")
    val id: PeriodIdType,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("productPromo")
    val productPromo: ProductPromo?,
    @SerializedName("monthCount")
    val monthCount: Int,
    @SerializedName("isDefault")
    val isDefault: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, so any change to one side must
     * be mirrored on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().let { PeriodIdType.valueOf(it!!) },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let {
            // Flag 0 means no promo was written; otherwise ProductPromo's own fields follow
            // inline, as flag 1, then its enabled int and text.
            if (it==0) null
            else ProductPromo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is stored by constant name and restored with valueOf, which throws for an unknown
        // name.
        dest.writeString(this.id.name)
        dest.writeString(this.name)
        dest.writeInt(this.order)
        if (this.productPromo==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            this.productPromo.writeToParcel(dest, flags)
        }
        dest.writeInt(this.monthCount)
        dest.writeInt(if (this.isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeriodModel> {
            override fun createFromParcel(source: Parcel): PeriodModel {
                return PeriodModel(source)
            }

            override fun newArray(size: Int): Array<PeriodModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
