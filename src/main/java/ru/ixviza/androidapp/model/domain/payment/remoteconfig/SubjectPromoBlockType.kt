/*
 * Lists the kinds of subject promo block; Gson maps their JSON strings, such as "subjectPackage",
 * to these constants.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import com.google.gson.annotations.SerializedName

enum class SubjectPromoBlockType {
    @SerializedName("period") PERIOD,
    @SerializedName("subjectPackage") SUBJECT_PACKAGE,
    @SerializedName("subjectType") SUBJECT_TYPE
}
