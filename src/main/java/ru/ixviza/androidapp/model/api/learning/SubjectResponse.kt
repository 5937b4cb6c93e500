/*
 * describes a subject with its colors, icon, trainer count, access level and code, and makes it a
 * Parcelable; writeToParcel and the Parcel constructor must keep an identical field order, and the
 * CREATOR companion rebuilds instances from that stream.
 */
package ru.ixviza.androidapp.model.api.learning

import android.os.Parcel
import android.os.Parcelable

data class SubjectResponse(val uuid: String?,
                           val number: Int?,
                           val icon: String?,
                           val name: String?,
                           val bgColorTop: String?,
                           val bgColorBottom: String?,
                           val mainColor: String?,
                           val bgFigureColor: String?,
                           val trainersCount: Int,
                           val access: Int?,
                           val code: String?) : Parcelable {
    /**
     * nullable Int fields are read as a presence flag followed by the value, mirroring the writer;
     * the strings need no flag because readString returns null for a string written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(uuid)
            // a null number writes only 0, while a value such as 5 writes 1 and then 5, so the
            // reader consumes one or two ints.
            when (number) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(number)
                }
            }
            writeString(icon)
            writeString(name)
            writeString(bgColorTop)
            writeString(bgColorBottom)
            writeString(mainColor)
            writeString(bgFigureColor)
            // trainersCount is a non-null Int, so it is written directly without a presence flag.
            writeInt(trainersCount)
            when (access) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(access)
                }
            }
            // code is written last; any field added must go at the same position in both methods.
            writeString(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectResponse> {
        override fun createFromParcel(parcel: Parcel): SubjectResponse {
            return SubjectResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubjectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
