/*
 * Wraps a single nullable code string in a Kotlin data class.
 */
package ru.ixviza.androidapp.model.api.learning.test

data class Properties(
    val code: String?
)
