/*
 * Section holds a numbered group of topics with an access level. It is passed between Android
 * components as a Parcel, or built from JSON with Gson. writeToParcel and CREATOR.createFromParcel
 * must stay in step: fields are written and read in one fixed order. The topic list is flattened
 * as a count followed by each topic's own parcel data, so any added field has to go in the same
 * slot on both sides.
 */
package ru.ixviza.androidapp.model.domain.learning

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class Section(
    val uuid: String,
    val icon: String,
    val name: String,
    val number: Int,
    override val access: Int,
    val topics: List<Topic>
) : DataWithAccess, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                val uuid = parcel.readString()!!
                val icon = parcel.readString()!!
                val name = parcel.readString()!!
                val number = parcel.readInt()
                val access = parcel.readInt()
                // The count written by writeToParcel tells how many nested topics follow in the
                // parcel; for example, 3 means three Topic records are read back to back.
                val topicsCount = parcel.readInt()
                val topics = ArrayList<Topic>(topicsCount)
                repeat(topicsCount) {
                    topics.add(Topic.CREATOR.createFromParcel(parcel))
                }
                return Section(
                    uuid,
                    icon,
                    name,
                    number,
                    access,
                    topics
                )
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The return type is nullable and the Gson result is passed through unchecked; the
         * anonymous TypeToken subclass carries the Section type for Gson to use.
         */
        fun parseStringToJson(json: String): Section? {
            val topicType: TypeToken<Section> =
                object : TypeToken<Section>() {}
            return Gson().fromJson(json, topicType.type)
        }

        fun parseStringToListJson(json: String): List<Section> {
            val topicType: TypeToken<List<Section?>> =
                object : TypeToken<List<Section?>>() {}

            return Gson().fromJson(json, topicType.type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeInt(number)
        parcel.writeInt(access)
        parcel.writeInt(topics.size)
        topics.forEach { topic ->
            topic.writeToParcel(parcel, flags)
        }
    }
}
