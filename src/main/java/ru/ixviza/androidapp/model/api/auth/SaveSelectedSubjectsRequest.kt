/*
 * Sends the chosen subject types as plain strings.
 */
package ru.ixviza.androidapp.model.api.auth

data class SaveSelectedSubjectsRequest (
    val types: List<String>
)
