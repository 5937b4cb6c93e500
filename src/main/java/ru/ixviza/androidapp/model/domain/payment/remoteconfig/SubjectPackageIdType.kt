/*
 * Lists the subject package ids, matched by Gson through SerializedName; weight ranks them from 1
 * to 4, and 0 is only the default.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import com.google.gson.annotations.SerializedName

enum class SubjectPackageIdType(val value: String, val weight: Int = 0) {
    @SerializedName("subject1")
    ONE_SUBJECT("subject1",1),
    @SerializedName("subject2")
    TWO_SUBJECTS("subject2",2),
    @SerializedName("subject3")
    THREE_SUBJECTS("subject3",3),
    @SerializedName("allSubjects")
    ALL_SUBJECTS("allSubjects",4);
}
