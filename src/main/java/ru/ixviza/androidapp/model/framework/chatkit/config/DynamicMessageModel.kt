/*
 * Gson-mapped record tying a dynamic message to an input dialog's property and a list of cases.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class DynamicMessageModel(
    @SerializedName("id") val id: String,
    @SerializedName("inputDialogId") val inputDialogId: String,
    @SerializedName("inputProperty") val inputProperty: String,
    @SerializedName("cases") val cases: List<CaseModel>,
)
