/*
 * Progress status of a task, mapped by Gson from lowercase JSON strings; any other string yields
 * null.
 */
package ru.ixviza.androidapp.model.api.gift

import com.google.gson.annotations.SerializedName

enum class ProgressTaskItemStatusType {
    @SerializedName("locked")
    LOCKED,

    @SerializedName("available")
    AVAILABLE,

    @SerializedName("completed")
    COMPLETED
}
