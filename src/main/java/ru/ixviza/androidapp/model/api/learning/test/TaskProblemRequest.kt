/*
 * Describes a task problem report with device details and the user's input.
 */
package ru.ixviza.androidapp.model.api.learning.test

data class TaskProblemRequest(
    val appVersion: String,
    val osVersion: String,
    val phoneModel: String,
    val userManualInput: String
)
