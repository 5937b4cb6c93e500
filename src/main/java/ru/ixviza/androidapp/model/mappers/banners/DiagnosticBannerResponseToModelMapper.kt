/*
 * Converts a diagnostic banner response into a DiagnosticBannerModel. It builds the link,
 * link-action and style sub-objects separately and then assembles them into the model. Nested
 * response fields are read without null checks, and the action's type string is translated into a
 * Choice value.
 */
package ru.ixviza.androidapp.model.mappers.banners

import javax.inject.Inject
import app.inject.Choice
import ru.ixviza.androidapp.model.api.banners.DiagnosticBannerResponse
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerLink
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerLinkAction
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.banner.DiagnosticColors
import ru.ixviza.androidapp.model.domain.banner.DiagnosticStyle
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class DiagnosticBannerResponseToModelMapper @Inject constructor()
    : EssentialMapper<DiagnosticBannerResponse, DiagnosticBannerModel>() {

    override fun transform(raw: DiagnosticBannerResponse): DiagnosticBannerModel {

        val link = DiagnosticBannerLink(
            text = raw.link.text,
            enabled = raw.link.enabled,
            secondaryText = raw.link.secondaryText
        )

        // The type string selects the action kind: "staticUrl" gives SecondChoice, "campaignCode"
        // gives FirstChoice, and any other value, including an unknown or differently cased one,
        // gives ThirdChoice.
        val linkAction = DiagnosticBannerLinkAction(
            targetScreen = raw.linkAction.targetScreen,
            staticUrl = raw.linkAction.staticUrl,
            campaignCode = raw.linkAction.campaignCode,
            type = when (raw.linkAction.type) {
                "staticUrl" -> Choice.SecondChoice
                "campaignCode" -> Choice.FirstChoice
                else -> Choice.ThirdChoice
            }
        )

        // Only the secondary colour is carried over.
        val style = DiagnosticStyle(
            colors = DiagnosticColors(
                secondaryColor = raw.style.colors.secondaryColor
            )
        )

        // Text, the enabled flag and the id are copied straight from the response, next to the
        // three sub-objects built above.
        return DiagnosticBannerModel(
            link = link,
            text = raw.text,
            linkAction = linkAction,
            enabled = raw.enabled,
            id = raw.id,
            style = style
        )
    }
}
