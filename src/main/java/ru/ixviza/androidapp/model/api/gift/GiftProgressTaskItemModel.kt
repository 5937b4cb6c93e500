/*
 * Carries one gift task's progress state, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same field
 * order: id, status name, completed time, then the two flags.
 */
package ru.ixviza.androidapp.model.api.gift

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftProgressTaskItemModel(
    @SerializedName("id") val id: Int,
    @SerializedName("status") var status: ProgressTaskItemStatusType,
    @SerializedName("completedTime") var completedTime: String,
    @SerializedName("giftTaken") var giftTaken: Boolean,
    @SerializedName("giftShown") var giftShown: Boolean,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The status is written as its enum name and each boolean as 1 or 0. Reordering these writes
     * breaks createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(status.name)
        dest.writeString(completedTime)
        dest.writeInt(if (giftTaken) 1 else 0)
        dest.writeInt(if (giftShown) 1 else 0)
    }

    class Creator: Parcelable.Creator<GiftProgressTaskItemModel> {

        override fun createFromParcel(parcel: Parcel): GiftProgressTaskItemModel {
            return GiftProgressTaskItemModel(
                id = parcel.readInt(),
                status = ProgressTaskItemStatusType.valueOf(parcel.readString()!!),
                completedTime = parcel.readString()!!,
                giftTaken = parcel.readInt() != 0,
                giftShown = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<GiftProgressTaskItemModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftProgressTaskItemModel> = Creator()
    }

}
