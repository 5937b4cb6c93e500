/*
 * Moves a topic between screens inside a Parcel. writeToParcel writes the twelve fields in
 * declaration order, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them in the same order. The private helpers in the companion carry the nullable Ints, so the two
 * sides must stay in step field by field.
 */
package ru.ixviza.androidapp.model.api.learning

import android.os.Parcel
import android.os.Parcelable

/**
 * A topic as the server sends it; every field but hasTheory may be absent. The nullable numbers
 * are parcelled with a presence flag before the value, like SubjectResponse's.
 */
data class TopicResponse(val uuid: String?,
                         val name: String?,
                         val videosCount: Int?,
                         val tasksCount: Int?,
                         val hasTheory: Boolean,
                         val completeInPercent: Int?,
                         val complexity: Int?,
                         val number: Int?,
                         val access: Int?,
                         val theoryAccess: Int?,
                         val tasksAccess: Int?,
                         val videosAccess: Int?) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. Moving or adding a field on one side only
     * shifts every later read onto the wrong int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readInt() != 0,
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readOptionalInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeOptionalInt(videosCount)
        parcel.writeOptionalInt(tasksCount)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (hasTheory) 1 else 0)
        parcel.writeOptionalInt(completeInPercent)
        parcel.writeOptionalInt(complexity)
        parcel.writeOptionalInt(number)
        parcel.writeOptionalInt(access)
        parcel.writeOptionalInt(theoryAccess)
        parcel.writeOptionalInt(tasksAccess)
        parcel.writeOptionalInt(videosAccess)
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives TopicResponse the static CREATOR field that Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<TopicResponse> {
        override fun createFromParcel(parcel: Parcel): TopicResponse {
            return TopicResponse(parcel)
        }

        override fun newArray(size: Int): Array<TopicResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the flag first and reads the value only when the flag is non-zero. The pair 1, 42
         * yields 42, while a lone 0 yields null and leaves the next int for the following field.
         */
        private fun Parcel.readOptionalInt(): Int? = if (readInt() == 0) null else readInt()

        /**
         * Null costs one int and a value costs two, so a real 0 is written as 1, 0 and is never
         * confused with null.
         */
        private fun Parcel.writeOptionalInt(value: Int?) {
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
        }
    }
}
