/*
 * describes a section and its topics and lets it travel between Android components as a
 * Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order.
 */
package ru.ixviza.androidapp.model.api.learning

import android.os.Parcel
import android.os.Parcelable

data class SectionResponse (
        val uuid: String = "",
        val icon: String = "",
        val name: String = "",
        val number: Int = 0,
        val access: Int = 0,
        val topics: List<TopicResponse?> = emptyList()
) : Parcelable {

    /**
     * the strings are read with !!, so a parcel holding a null string here throws; writeToParcel
     * never writes null because these fields are non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<TopicResponse?>().apply {
                repeat(parcel.readInt()) {
                    // each element is preceded by a presence flag: 0 means null
                    add(if (parcel.readInt() == 0) null else TopicResponse.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(uuid)
            writeString(icon)
            writeString(name)
            writeInt(number)
            writeInt(access)
            // the count goes first so the reader knows how many flag-and-topic entries follow; for
            // example, topics [t, null] are written as 2, then 1 followed by t's fields, then 0.
            writeInt(topics.size)
            topics.forEach {
                when (it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionResponse> {
        override fun createFromParcel(parcel: Parcel): SectionResponse {
            return SectionResponse(parcel)
        }

        override fun newArray(size: Int): Array<SectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
