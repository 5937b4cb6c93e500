/*
 * Gson maps the JSON strings splash and auth to these constants.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

enum class ShowAfterType {
    @SerializedName("splash") SPLASH,
    @SerializedName("auth") AUTH,
}
