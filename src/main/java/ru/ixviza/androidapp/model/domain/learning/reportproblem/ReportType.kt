/*
 * Kinds of learning content a problem report can point at; each constant carries the same
 * lowercase text for Gson and for toString.
 */
package ru.ixviza.androidapp.model.domain.learning.reportproblem

import com.google.gson.annotations.SerializedName

enum class ReportType(val value: String) {
    @SerializedName("task") TASK("task"),
    @SerializedName("trainer") TRAINER("trainer"),
    @SerializedName("video") VIDEO("video"),
    @SerializedName("theory") THEORY("theory"),
    @SerializedName("diagnostic") DIAGNOSTIC("diagnostic"),
    @SerializedName("questions_and_answers") QUESTIONS_AND_ANSWERS("questions_and_answers")
    ;

    /**
     * String templates therefore give "video" rather than "VIDEO"; use name for the constant name.
     */
    override fun toString(): String {
        return value
    }
}
