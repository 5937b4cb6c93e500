/*
 * Holds one trainer subject decoded by Gson from the JSON keys named in SerializedName, and lets
 * it travel between Android components as a Parcelable. A Parcel has no field names and is read
 * back in sequence, so writeToParcel and createFromParcel must handle the fields in the same order
 * and with the same encoding.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainerSubjectResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("name") val name: String?,
    @SerializedName("number") val number: Int?,
    @SerializedName("access") val access: Int?,
    @SerializedName("access_name") val access_name: String?,
    @SerializedName("bg_color_top") val bg_color_top: String?,
    @SerializedName("bg_color_bottom") val bg_color_bottom: String?,
    @SerializedName("bg_figure_color") val bg_figure_color: String?,
    @SerializedName("main_color") val main_color: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("task_icon") val task_icon: String?,
    @SerializedName("trainers_count") val trainers_count: Int,
    @SerializedName("code") val code: String?,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrainerSubjectResponse> =
            object : Parcelable.Creator<TrainerSubjectResponse> {
                override fun createFromParcel(parcel: Parcel): TrainerSubjectResponse {
                    // Kotlin evaluates these arguments left to right, so each read fills the next
                    // constructor parameter in the order writeToParcel wrote them.
                    return TrainerSubjectResponse(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.let {
                            // A nullable Int is stored as a flag, then the value: 5 is written as
                            // 1, 5 and null as a lone 0, so the value is read only after a
                            // non-zero flag.
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        },
                        parcel.let {
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        )
                }

                override fun newArray(size: Int): Array<TrainerSubjectResponse?> {
                    // Returns an array of the requested size with every slot null.
                    return arrayOfNulls(size)
                }
            }

    }

    override fun describeContents(): Int {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.uuid)
        parcel.writeString(this.name)
        // Writes flag 1 and then the value, or only flag 0 when the value is null, matching the
        // reads for number and access.
        this.number?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        this.access?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(this.access_name)
        parcel.writeString(this.bg_color_top)
        parcel.writeString(this.bg_color_bottom)
        parcel.writeString(this.bg_figure_color)
        parcel.writeString(this.main_color)
        parcel.writeString(this.icon)
        parcel.writeString(this.task_icon)
        // trainers_count is non-null, so it is written without a presence flag.
        parcel.writeInt(this.trainers_count)
        parcel.writeString(this.code)
    }
}
