/*
 * Holds one answer option; property names serve as JSON keys, and every field is nullable.
 */
package ru.ixviza.androidapp.model.api.learning

data class OptionResponse(
    val correct: Boolean?,
    val selected: Boolean?,
    val title: String?,
    val uuid: String?,
    val titleContainsHtml: Boolean?
)
