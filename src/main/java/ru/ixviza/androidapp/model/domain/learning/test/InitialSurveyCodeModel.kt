/*
 * Serializable code record whose fields all default, so input lacking any key still decodes.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import kotlinx.serialization.Serializable

@Serializable
data class InitialSurveyCodeModel(
    var code: String = "",
    var diagnosticUUID: String = "",
    var expiresAtTime: Long = 0L,
)
