/*
 * Describes one learning topic: content counts, completion percent, complexity, order number and
 * four access levels. It can be passed through a Parcel or built from JSON with Gson. The helper
 * predicates combine counts with access values: theory or video counts as open when its access is
 * 2 or 4 and that content exists, and tasks are open at 2 or 4, or at 3 when the caller allows
 * test content. For example, with videosCount 5, videosAccess 3 and hasTheory false,
 * hasAccessibleContent is false.
 */
package ru.ixviza.androidapp.model.domain.learning

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class Topic(
    val uuid: String,
    val name: String,
    val videosCount: Int,
    val tasksCount: Int,
    val hasTheory: Boolean,
    val completeInPercent: Int,
    val complexity: Int,
    val number: Int,
    override val access: Int,
    val theoryAccess: Int,
    val tasksAccess: Int,
    val videosAccess: Int
) : Parcelable, DataWithAccess {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Topic> {
            // Reads two strings and ten ints in exactly the order writeToParcel writes them; the
            // fifth value becomes hasTheory, true for any non-zero int.
            override fun createFromParcel(parcel: Parcel) = Topic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
        }

        /**
         * Builds a single Topic from a JSON object whose keys match the property names, using a
         * new Gson instance on each call.
         */
        fun parseStringToJson(json: String): Topic? {
            val topicType = object : TypeToken<Topic>() {}.type
            return Gson().fromJson(json, topicType)
        }

        /**
         * The TypeToken keeps the element type, so Gson produces Topic objects rather than generic
         * maps inside the list.
         */
        fun parseStringToListJson(json: String): List<Topic> {
            val topicType = object : TypeToken<List<Topic>>() {}.type
            return Gson().fromJson<List<Topic>>(json, topicType)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * hasTheory is written as 1 or 0 because the reader turns the int back into a Boolean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeInt(videosCount)
        parcel.writeInt(tasksCount)
        parcel.writeInt(if (hasTheory) 1 else 0)
        parcel.writeInt(completeInPercent)
        parcel.writeInt(complexity)
        parcel.writeInt(number)
        parcel.writeInt(access)
        parcel.writeInt(theoryAccess)
        parcel.writeInt(tasksAccess)
        parcel.writeInt(videosAccess)
    }

    /**
     * A count of zero or less means the topic has no tasks; access levels are not checked here.
     */
    fun hasTasks(): Boolean = tasksCount > 0
    fun hasVideos(): Boolean = videosCount > 0

    //проверяет наличие открытых единиц обучения в теме
    //(видео или теоретические материалы)
    fun hasAccessibleContent(): Boolean =
        ((theoryAccess == 2 || theoryAccess == 4) && hasTheory) ||
                (videosAccess == 2 || videosAccess == 4) && videosCount > 0

    //проверяет доступность тестов
    fun areTasksAccessible(isTestContentAllowed: Boolean): Boolean =
        tasksAccess == 2 || tasksAccess == 4 || (isTestContentAllowed && tasksAccess == 3)

    /**
     * Combines all twelve properties in declaration order, with hasTheory as 1 or 0, so topics
     * that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + videosCount
        result = 31 * result + tasksCount
        result = 31 * result + (if (hasTheory) 1 else 0)
        result = 31 * result + completeInPercent
        result = 31 * result + complexity
        result = 31 * result + number
        result = 31 * result + access.hashCode()
        result = 31 * result + theoryAccess
        result = 31 * result + tasksAccess
        result = 31 * result + videosAccess
        return result
    }

    /**
     * Compares every property, not just uuid, so the same topic with a different completeInPercent
     * is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false

        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (videosCount != other.videosCount) return false
        if (tasksCount != other.tasksCount) return false
        if (hasTheory != other.hasTheory) return false
        if (completeInPercent != other.completeInPercent) return false
        if (complexity != other.complexity) return false
        if (number != other.number) return false
        if (access != other.access) return false
        if (theoryAccess != other.theoryAccess) return false
        if (tasksAccess != other.tasksAccess) return false
        if (videosAccess != other.videosAccess) return false

        return true
    }
}
