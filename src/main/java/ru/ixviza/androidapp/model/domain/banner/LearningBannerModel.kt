/*
 * Immutable banner description with targeting by subscription status and optional class list,
 * text, link, link action and style; only bannerUiConfig is mutable and stays null until assigned.
 */
package ru.ixviza.androidapp.model.domain.banner

import app.banners.BannerUiConfig
import app.payment.config.SubscriptionType

data class LearningBannerModel(
    val enabled: Boolean,
    val number: Int,
    val name: String,
    val userStatuses: List<SubscriptionType>,
    val userClasses: List<String>? = null,
    val title: String,
    val text: String,
    val link: Link,
    val linkAction: LinkAction,
    val style: Style = Style(),
    val alwaysShowWhileStatusActive: Boolean,
    val type: BannerType,
    var bannerUiConfig: BannerUiConfig? = null
)
