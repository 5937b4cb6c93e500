/*
 * Models a trainer as returned by the server, with Gson filling each property from the JSON key in
 * its @SerializedName, and flattens it to a Parcel by hand. writeToParcel writes scalars and
 * nested responses in a fixed sequence. createFromParcel consumes that same sequence and hands the
 * nested subject, topics and statistics to their own CREATORs. The topic list is stored as a count
 * followed by that many inline topics.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.ixviza.androidapp.model.api.learning.TopicResponse
import java.util.ArrayList

data class TrainerResponse(
	@SerializedName("uuid") val uuid: String,
	@SerializedName("name") val name: String,
	@SerializedName("description") val description: String,
	@SerializedName("tasks") val tasks: Int,
	@SerializedName("created_date") val created_date: String,
	@SerializedName("updated_date") val updated_date: String,
	@SerializedName("access") val access: Int,
	@SerializedName("access_name") val access_name: String,
	@SerializedName("class") val class_number: Int,
	@SerializedName("class_name") val class_name: String,
	@SerializedName("subject") val subject: TrainerSubjectResponse,
	@SerializedName("number") val number: Int,
	@SerializedName("topics") val topics: List<TopicResponse>,
	@SerializedName("statistics") val statistics: TrainerStatisticResponse
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uuid)
		parcel.writeString(name)
		parcel.writeString(description)
		parcel.writeInt(tasks)
		parcel.writeString(created_date)
		parcel.writeString(updated_date)
		parcel.writeInt(access)
		parcel.writeString(access_name)
		parcel.writeInt(class_number)
		parcel.writeString(class_name)
		subject.writeToParcel(parcel, flags)
		parcel.writeInt(number)

		// The count prefix tells the reader how many topics to read back; for example, two topics
		// write 2, then topic one, then topic two.
		parcel.writeInt(topics.size)
		topics.forEach {
			topic -> topic.writeToParcel(parcel, flags)
		}

		statistics.writeToParcel(parcel, flags)
	}


	companion object CREATOR : Parcelable.Creator<TrainerResponse> {
		override fun createFromParcel(parcel: Parcel): TrainerResponse {
			// readString returns String?, so !! asserts that the value read is non-null; each read
			// must follow the write order exactly.
			val uuid = parcel.readString()!!
			val name = parcel.readString()!!
			val description = parcel.readString()!!
			val tasks = parcel.readInt()
			val created_date = parcel.readString()!!
			val updated_date = parcel.readString()!!
			val access = parcel.readInt()
			val access_name = parcel.readString()!!
			val class_number = parcel.readInt()
			val class_name = parcel.readString()!!
			val subject = TrainerSubjectResponse.CREATOR.createFromParcel(parcel)
			val number = parcel.readInt()

			val _topicsC = parcel.readInt()
			// The list is presized to the written count. An empty list was written as 0, so the
			// loop runs zero times and the list stays empty.
			val topics: MutableList<TopicResponse> = ArrayList(_topicsC)
			for (i in 0 until _topicsC) {
				val t = TopicResponse.CREATOR.createFromParcel(parcel)
				topics.add(t)
			}


			// Statistics was written last, so it is read only after every topic has been consumed.
			val statistics = TrainerStatisticResponse.CREATOR.createFromParcel(parcel)


			return TrainerResponse(
				uuid,
				name,
				description,
				tasks,
				created_date,
				updated_date,
				access,
				access_name,
				class_number,
				class_name,
				subject,
				number,
				topics,
				statistics
			)
		}

		override fun newArray(size: Int): Array<TrainerResponse?> {
			return arrayOfNulls(size)
		}
	}
}
