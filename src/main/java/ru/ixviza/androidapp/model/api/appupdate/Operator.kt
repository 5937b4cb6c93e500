/*
 * Lists the comparisons a version condition can use; Gson maps each camelCase JSON string to its
 * constant.
 */
package ru.ixviza.androidapp.model.api.appupdate

import com.google.gson.annotations.SerializedName

enum class Operator {
    @SerializedName("lower")
    LOWER,
    @SerializedName("lowerOrEquals")
    LOWER_OR_EQUALS,
    @SerializedName("equals")
    EQUALS,
    @SerializedName("greaterOrEquals")
    GREATER_OR_EQUALS,
    @SerializedName("greater")
    GREATER
}
