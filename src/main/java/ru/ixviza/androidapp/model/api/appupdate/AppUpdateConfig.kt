/*
 * Describes one update popup, parsed by Gson from the JSON keys in the annotations. It is also a
 * Parcelable with a hand-written layout: the enabled flag as an int, the nullable request period,
 * the condition count followed by each condition, and then title, text and buttonText. The parcel
 * constructor reads back in exactly that order, so any change must be made in both places.
 */
package ru.ixviza.androidapp.model.api.appupdate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class AppUpdateConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("requestPeriod")
    val requestPeriod: String?,
    @SerializedName("conditions")
    val conditions: List<Condition>,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("buttonText")
    val buttonText: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel wrote them, and any mismatch makes every
     * later field be misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<Condition>(size).apply {
                repeat(size) { add(parcelableCreator<Condition>().createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(requestPeriod)
        parcel.writeInt(conditions.size)
        // Conditions are written inline with no class name, so reading depends on the Condition
        // creator itself rather than on a class lookup.
        for (condition in conditions) {
            condition.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the static field the Android framework looks up to rebuild
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<AppUpdateConfig> {
        override fun createFromParcel(parcel: Parcel): AppUpdateConfig {
            return AppUpdateConfig(parcel)
        }

        override fun newArray(size: Int): Array<AppUpdateConfig?> {
            return arrayOfNulls(size)
        }
    }

}
