/*
 * Describes where a banner link leads: target screen, static URL, campaign code and a Choice type,
 * with URL and type mutable.
 */
package ru.ixviza.androidapp.model.domain.banner

import app.inject.Choice

data class DiagnosticBannerLinkAction(
    val targetScreen: String = "",
    var staticUrl: String = "",
    var type: Choice = Choice.ThirdChoice,
    val campaignCode: String = ""
)
