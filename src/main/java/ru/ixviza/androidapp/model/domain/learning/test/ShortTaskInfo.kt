/*
 * Parcelable summary of one task's answer state, mark and identity. A parcel holds values only by
 * position, so writeToParcel and createFromParcel must keep the same field order. Booleans are
 * stored as the ints 1 and 0, and any nonzero int reads back as true.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import android.os.Parcel
import android.os.Parcelable

data class ShortTaskInfo(
    val answerExists: Boolean,
    val answerValid: Boolean,
    val answerViewed: Boolean,
    val number: Int,
    val taskSkipped: Boolean,
    val title: String,
    val uuid: String,
    val maxMark: Int,
    val userMark: Int?,
) : Parcelable {

    /**
     * True once an answer exists or has been viewed; the skipped and valid flags don't affect it.
     */
    val completed
        get() = answerExists || answerViewed

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (answerExists) 1 else 0)
        parcel.writeInt(if (answerValid) 1 else 0)
        parcel.writeInt(if (answerViewed) 1 else 0)
        parcel.writeInt(number)
        parcel.writeInt(if (taskSkipped) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(uuid)
        parcel.writeInt(maxMark)
        // A presence flag precedes the optional mark
        if (userMark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userMark)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortTaskInfo> {
        override fun createFromParcel(parcel: Parcel): ShortTaskInfo {
            // Reads fields in the order they were written. For example, userMark 5 was written as
            // 1 then 5, so the flag 1 leads to reading 5, while a flag of 0 gives null with
            // nothing more read.
            return ShortTaskInfo(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShortTaskInfo?> {
            return arrayOfNulls(size)
        }
    }

}
