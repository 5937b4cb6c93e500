/*
 * Holds banner colours as strings, with only a secondary colour, defaulting to a fixed hex value.
 */
package ru.ixviza.androidapp.model.domain.banner

data class DiagnosticColors(
    val secondaryColor: String = "#496CDA"
)
