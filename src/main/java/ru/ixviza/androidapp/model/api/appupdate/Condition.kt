/*
 * Pairs a comparison operator with a version string; Gson reads both from the same-named JSON
 * keys, and Parcelize lets it travel in Android bundles.
 */
package ru.ixviza.androidapp.model.api.appupdate

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Condition(
    @SerializedName("operator")
    val operator: Operator,
    @SerializedName("version")
    val version: String
) : Parcelable
