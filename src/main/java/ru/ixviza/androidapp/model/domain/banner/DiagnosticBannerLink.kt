/*
 * Describes a banner link that has empty text and is disabled unless set, with a default secondary
 * label.
 */
package ru.ixviza.androidapp.model.domain.banner

data class DiagnosticBannerLink (
    val text: String = "",
    val enabled: Boolean = false,
    val secondaryText: String = "Вы записаны"
)
