/*
 * Holds one banner's content for a class and subject, keeping the API link and link-action
 * response objects as they are.
 */
package ru.ixviza.androidapp.model.domain.banner

import ru.ixviza.androidapp.model.api.banners.LinkActionSubjectResponse
import ru.ixviza.androidapp.model.api.banners.LinkResponse

data class SubjectBanner(
    val title: String,
    val text: String,
    val classId: String,
    val subjectId: String,
    val link: LinkResponse,
    val linkAction: LinkActionSubjectResponse,
    val enabled: Boolean,
    val type: BannerType,
    val campaignCode: String
)
