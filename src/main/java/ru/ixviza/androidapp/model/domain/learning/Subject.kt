/*
 * Subject describes a learning subject with its colors, icon, trainer count, access level and
 * premium and pin flags. It is passed as a Parcel or decoded from JSON with Gson. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and all
 * properties are mutable vars. The Parcel form is positional: CREATOR passes values to the
 * constructor in exactly the order writeToParcel writes them.
 */
package ru.ixviza.androidapp.model.domain.learning

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class Subject(
    var uuid: String = "",
    var name: String = "",
    var number: Int = -1,
    var bgColorTop: String = "",
    var bgColorBottom: String = "",
    var bgFigureColor: String = "",
    var mainColor: String = "",
    var icon: String = "",
    var trainersCount: Int = 0,
    override var access: Int = -1,
    var code: String = "",
    var isPremiumSubject: Boolean = false,
    var isPinned: Boolean = false
) : Parcelable, DataWithAccess {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = object :
            Parcelable.Creator<Subject> {
            override fun createFromParcel(parcel: Parcel): Subject {
                // Arguments are matched by position, so each read must line up with the matching
                // write; the two trailing ints become isPremiumSubject and isPinned, and any
                // nonzero value counts as true.
                return Subject(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Subject?> {
                return arrayOfNulls(size)
            }
        }

        fun parseStringToJson(json: String): Subject {
            val topicType: TypeToken<Subject> =
                object : TypeToken<Subject>() {}
            return Gson().fromJson(json, topicType.type)
        }

        /**
         * The TypeToken keeps the generic List element type, which erasure would otherwise hide
         * from Gson, so elements are decoded as Subject.
         */
        fun parseStringToListJson(json: String): List<Subject> {
            val topicType: TypeToken<List<Subject?>> =
                object : TypeToken<List<Subject?>>() {}

            return Gson().fromJson(json, topicType.type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeInt(number)
        parcel.writeString(bgColorTop)
        parcel.writeString(bgColorBottom)
        parcel.writeString(bgFigureColor)
        parcel.writeString(mainColor)
        parcel.writeString(icon)
        parcel.writeInt(trainersCount)
        parcel.writeInt(access)
        parcel.writeString(code)
        // The flags are stored as ints: true becomes 1, which CREATOR reads back as true since 1
        // != 0.
        parcel.writeInt(if (isPremiumSubject) 1 else 0)
        parcel.writeInt(if (isPinned) 1 else 0)
    }
}
