/*
 * Gson response pairing a class name with its subject, made Parcelable so it can travel in Android
 * bundles and intents.
 */
package ru.ixviza.androidapp.model.api.trainer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClassWithSubjectResponse(
    @SerializedName("class_name") val name: String,
    @SerializedName("subject") val subject: TrainerSubjectResponse
) : Parcelable {
    /**
     * Reads the name first, then lets the subject's creator read its own fields from the same
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TrainerSubjectResponse.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // The subject is written inline rather than as a nested Parcelable, so no class marker
        // comes before its fields.
        subject.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ClassWithSubjectResponse> {
        override fun createFromParcel(parcel: Parcel): ClassWithSubjectResponse {
            return ClassWithSubjectResponse(parcel)
        }

        override fun newArray(size: Int): Array<ClassWithSubjectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
