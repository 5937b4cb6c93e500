/*
 * Models one gift-screen task that Gson fills from JSON and that is flattened into a Parcel to
 * move between Android components. writeToParcel and createFromParcel must handle the eleven
 * fields in the same order. The nested action and gift objects are written inline by their own
 * writeToParcel and read back through their Creators.
 */
package ru.ixviza.androidapp.model.api.gift.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionModel
import ru.ixviza.androidapp.model.api.gift.TaskGiftModel

data class GiftScreenTaskItemModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("orderTitle")
    val orderTitle: String,
    @SerializedName("orderName")
    val orderName: String,
    @SerializedName("orderNumber")
    val orderNumber: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("imageName")
    val imageName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("taskCompleteAction")
    val taskCompleteAction: TaskCompleteActionModel,
    @SerializedName("gift")
    val gift: TaskGiftModel,
    @SerializedName("delayInSeconds")
    val delayInSeconds: Int
) : Parcelable {
    /**
     * Parcel reads are positional and carry no field names, so any change to this order must be
     * mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(orderTitle)
        parcel.writeString(orderName)
        parcel.writeInt(orderNumber)
        parcel.writeString(title)
        parcel.writeString(imageName)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        // Nested objects are written inline without a class name, so the reader must call their
        // Creators at exactly this point.
        taskCompleteAction.writeToParcel(parcel, flags)
        gift.writeToParcel(parcel, flags)
        parcel.writeInt(delayInSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftScreenTaskItemModel> {
        override fun createFromParcel(parcel: Parcel): GiftScreenTaskItemModel {
            // The !! calls assert that orderTitle, orderName and title come back non-null; a null
            // read throws NullPointerException.
            return GiftScreenTaskItemModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcelableCreator<TaskCompleteActionModel>().createFromParcel(parcel),
                parcelableCreator<TaskGiftModel>().createFromParcel(parcel),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<GiftScreenTaskItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
