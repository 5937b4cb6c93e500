/*
 * Holds an optional static URL, campaign code and Android target screen; type defaults to
 * Choice.ThirdChoice.
 */
package ru.ixviza.androidapp.model.domain.banner

import app.inject.Choice

data class LinkAction(
    val staticUrl: String?,
    val campaignCode: String?,
    val targetScreenAndroid: String? = null,
    val type: Choice = Choice.ThirdChoice
)
