/*
 * Wraps a banner's colour set; a default instance carries the default colours from
 * DiagnosticColors.
 */
package ru.ixviza.androidapp.model.domain.banner

data class DiagnosticStyle(
    val colors: DiagnosticColors = DiagnosticColors()
)
