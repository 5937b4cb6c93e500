/*
 * Holds banner colours; secondaryColor falls back to a fixed hex string when it is omitted.
 */
package ru.ixviza.androidapp.model.domain.banner

data class Colors(
    val secondaryColor: String = "#f57b37"
)
