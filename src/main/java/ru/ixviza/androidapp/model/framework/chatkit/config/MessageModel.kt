/*
 * Gson-mapped chat message with key-bound constructor fields and two mutable body properties.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class MessageModel(
    @SerializedName("order") val order: Int,
    @SerializedName("author") val author: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("dialogId") val dialogId: String?,
    @SerializedName("imageName") val imageName: String?,
) {
    /**
     * Body properties are left out of the data class equals, hashCode, copy and toString.
     */
    var avatar: String? = null
    var dialog: DialogModel? = null
}
