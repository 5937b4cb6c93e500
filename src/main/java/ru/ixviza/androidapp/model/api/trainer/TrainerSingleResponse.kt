/*
 * Holds one trainer's details, its linked class/subject pairs, its topics and a statistics object,
 * parsed by Gson and passed between components as a Parcelable. Strings and ints go to the parcel
 * directly. Each list is written as its size followed by each element's own writeToParcel output.
 * The statistics object is written last through its own writer. Reading walks the same sequence,
 * so any field added to or reordered in writeToParcel needs the same change in createFromParcel.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.ixviza.androidapp.model.api.learning.TopicResponse

data class TrainerSingleResponse(
    @SerializedName("uuid")   val uuid: String,
    @SerializedName("name")   val name: String,
    @SerializedName("description")   val description: String,
    @SerializedName("tasks")   val tasks: Int,
    @SerializedName("created_date")   val created_date: String,
    @SerializedName("updated_date")   val updated_date: String,
    @SerializedName("classes_subjects")   val classes_subjects: List<ClassWithSubjectResponse>,
    @SerializedName("number")   val number: Int,
    @SerializedName("location")   val location: Int,
    @SerializedName("topics")   val topics: List<TopicResponse>,
    @SerializedName("statistics")   val statistics: TrainerStatisticResponse,

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TrainerSingleResponse> {
        override fun createFromParcel(parcel: Parcel): TrainerSingleResponse {
            // The !! makes reading throw NullPointerException when the parcel holds a null string
            // at this position, because these properties are non-null.
            val uuid : String = parcel.readString()!!
            val name : String = parcel.readString()!!
            val description: String = parcel.readString()!!
            val tasks: Int = parcel.readInt()
            val created_date : String = parcel.readString()!!
            val updated_date : String = parcel.readString()!!

            // The list size comes before the elements. A size of 0 gives an empty list and reads
            // nothing further for this field.
            val classes_subjectsSize: Int = parcel.readInt()
            val classes_subjects: MutableList<ClassWithSubjectResponse> =
                MutableList(classes_subjectsSize)
                { ClassWithSubjectResponse.createFromParcel(parcel) }

            val number: Int = parcel.readInt()
            val location: Int = parcel.readInt()

            // Each TopicResponse consumes its own fields from the shared parcel, so the next read
            // starts right after the last topic.
            val topicsSize: Int = parcel.readInt()
            val topics: MutableList<TopicResponse> =
                MutableList(topicsSize) { TopicResponse.createFromParcel(parcel) }

            // The statistics object has no size or presence prefix. Its four ints are read
            // directly because writeToParcel always writes it.
            val statistics: TrainerStatisticResponse = TrainerStatisticResponse.createFromParcel(parcel)

            return TrainerSingleResponse(
                uuid,
                name,
                description,
                tasks,
                created_date,
                updated_date,
                classes_subjects,
                number,
                location,
                topics,
                statistics )

        }

        override fun newArray(size: Int): Array<TrainerSingleResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     * The order here must match createFromParcel step by step: uuid, name, description, tasks,
     * both dates, classes_subjects, number, location, topics, statistics.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(tasks)
        parcel.writeString(created_date)
        parcel.writeString(updated_date)

        parcel.writeInt(classes_subjects.size)
        classes_subjects.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(number)
        parcel.writeInt(location)

        parcel.writeInt(topics.size)
        topics.forEach { it.writeToParcel(parcel, flags) }

        statistics.writeToParcel(parcel,flags)
    }

}
