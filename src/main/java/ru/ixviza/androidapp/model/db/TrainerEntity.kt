/*
 * Describes one trainer both as a Room row in the "trainer" table and as a Parcelable, so the same
 * object can be stored locally and passed between Android components. writeToParcel flattens every
 * field into a Parcel in constructor order, and the nested Creator reads them back in that same
 * order to rebuild the entity. Nested Subject, Topic and TrainerStatistic values use their own
 * parcel code. The companion CREATOR is the entry point Android uses to unparcel it.
 */
package ru.ixviza.androidapp.model.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.TrainerStatistic

@Entity(tableName = "trainer")
data class TrainerEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "subjectUuid")
    val subjectUuid: String,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "tasks")
    val tasks: Int,
    @ColumnInfo(name = "dateCreated")
    val dateCreated: String,
    @ColumnInfo(name = "dateUpdated")
    val dateUpdated: String,
    @ColumnInfo(name = "access")
    val access: Int,
    @ColumnInfo(name = "accessName")
    val accessName: String,
    @ColumnInfo(name = "classNumber")
    val classNumber: Int,
    @ColumnInfo(name = "className")
    val className: String,
    @ColumnInfo(name = "subject")
    val subject: Subject,
    @ColumnInfo(name = "number")
    val number: Int,
    @ColumnInfo(name = "topics")
    val topics: List<Topic>,
    @ColumnInfo(name = "statistics")
    val statistics: TrainerStatistic
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel format: any change must be mirrored in
     * Creator.createFromParcel, or later fields are read from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uuid)
        parcel.writeString(subjectUuid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(tasks)
        parcel.writeString(dateCreated)
        parcel.writeString(dateUpdated)
        parcel.writeInt(access)
        parcel.writeString(accessName)
        parcel.writeInt(classNumber)
        parcel.writeString(className)
        subject.writeToParcel(parcel, flags)
        parcel.writeInt(number)
        // Topics are written as a count followed by each topic, so two topics give the int 2 then
        // two Topic records, and the reader knows how many to consume.
        parcel.writeInt(topics.size)
        topics.forEach { it.writeToParcel(parcel, flags) }
        statistics.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<TrainerEntity> {
        override fun createFromParcel(parcel: Parcel): TrainerEntity {
            val id = parcel.readInt()
            // Non-null String fields are asserted with !!, so a null in these slots throws; name
            // and description stay nullable.
            val uuid = parcel.readString()!!
            val subjectUuid = parcel.readString()!!
            val name = parcel.readString()
            val description = parcel.readString()
            val tasks = parcel.readInt()
            val dateCreated = parcel.readString()!!
            val dateUpdated = parcel.readString()!!
            val access = parcel.readInt()
            val accessName = parcel.readString()!!
            val classNumber = parcel.readInt()
            val className = parcel.readString()!!
            val subject = Subject.CREATOR.createFromParcel(parcel)
            val number = parcel.readInt()
            val topicsCount = parcel.readInt()
            val topics = MutableList(topicsCount) { Topic.CREATOR.createFromParcel(parcel) }
            val statistics = TrainerStatistic.CREATOR.createFromParcel(parcel)

            return TrainerEntity(id, uuid, subjectUuid, name, description, tasks, dateCreated, dateUpdated, access, accessName, classNumber, className, subject, number, topics, statistics)
        }

        override fun newArray(size: Int): Array<TrainerEntity?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrainerEntity> = Creator()
    }
}
