/*
 * carries one progress depth value, which Gson writes under the JSON key depth.
 */
package ru.ixviza.androidapp.model.api.learning

import com.google.gson.annotations.SerializedName

class ProgressRequest(
        @SerializedName("depth")
        val depth: Float
)
