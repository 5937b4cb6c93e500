/*
 * Groups one banner's link, text, link action, style and enabled flag; the defaults give a
 * disabled banner with id "default" and empty text.
 */
package ru.ixviza.androidapp.model.domain.banner

data class DiagnosticBannerModel(
    val link: DiagnosticBannerLink = DiagnosticBannerLink(),
    val text: String = "",
    val linkAction: DiagnosticBannerLinkAction = DiagnosticBannerLinkAction(),
    val enabled: Boolean = false,
    val id: String = "default",
    val style: DiagnosticStyle = DiagnosticStyle()
)
