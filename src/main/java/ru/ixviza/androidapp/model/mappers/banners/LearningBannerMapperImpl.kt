/*
 * Converts learning banner responses into LearningBannerModel objects, one per response and in the
 * same order. Each response's banner, link and link-action parts are flattened into a single
 * model. Subscription status labels are resolved to SubscriptionType values, and optional fields
 * receive defaults.
 */
package ru.ixviza.androidapp.model.mappers.banners

import app.inject.Choice
import app.payment.config.SubscriptionType
import ru.ixviza.androidapp.model.api.banners.LearningBannersResponse
import ru.ixviza.androidapp.model.domain.banner.Colors
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.model.domain.banner.Link
import ru.ixviza.androidapp.model.domain.banner.LinkAction
import ru.ixviza.androidapp.model.domain.banner.Style

class LearningBannerMapperImpl : LearningBannerMapper {

    override fun mapResponseToModel(learningBanners: List<LearningBannersResponse>): List<LearningBannerModel> {

        // Each response adds exactly one model, so an empty input returns an empty list.
        val learningBannersModel = mutableListOf<LearningBannerModel>()

        // Each status label is matched exactly against the SubscriptionType labels. A label with
        // no match becomes NONE instead of being dropped, so statuses keeps the input's length.
        // For example, two labels where only the first matches give [that type, NONE].
        learningBanners.forEach { learningBanner ->

            val statuses = learningBanner.banner.userStatuses.map { status ->
                val subType = SubscriptionType.values().find { it.label == status } ?: SubscriptionType.NONE
                subType
            }

            // The link-action type follows the same string-to-Choice rule as the diagnostic
            // mapper: "staticUrl" is SecondChoice, "campaignCode" is FirstChoice, and anything
            // else is ThirdChoice. A missing secondary link text or missing colour becomes an
            // empty string, even when the style or its colors are absent. A missing
            // alwaysShowWhileStatusActive becomes false.
            val learningBannerModel = LearningBannerModel(
                enabled = learningBanner.banner.enabled,
                number = learningBanner.banner.number,
                name = learningBanner.banner.name,
                userStatuses = statuses,
                userClasses = learningBanner.banner.userClasses,
                title = learningBanner.banner.title,
                text = learningBanner.banner.text,
                link = Link(
                    enabled = learningBanner.link.enabled,
                    text = learningBanner.link.text,
                    secondaryText = learningBanner.link.secondaryText ?: "",
                ),
                linkAction = LinkAction(
                    staticUrl = learningBanner.linkAction.staticUrl,
                    campaignCode = learningBanner.linkAction.campaignCode,
                    targetScreenAndroid = learningBanner.linkAction.targetScreenAndroid,
                    type = when (learningBanner.linkAction.type) {
                        "staticUrl" -> Choice.SecondChoice
                        "campaignCode" -> Choice.FirstChoice
                        else -> Choice.ThirdChoice
                    }
                ),
                style = Style(
                    colors = Colors(
                        secondaryColor = learningBanner.banner.style?.colors?.secondaryColor ?: "",
                    )
                ),
                alwaysShowWhileStatusActive = learningBanner.banner.alwaysShowWhileStatusActive ?: false,
                type = learningBanner.banner.type,
            )

            learningBannersModel.add(learningBannerModel)
        }

        return learningBannersModel
    }
}
