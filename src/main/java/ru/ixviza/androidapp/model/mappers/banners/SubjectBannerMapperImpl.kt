/*
 * Converts a subject banners response into SubjectBannerEntity rows for storage.
 * mapResponseToEntity creates one row per banner for a first save. mapUpdateBannerResponseToEntity
 * refreshes only banners that already have a stored row with the same subjectId, and keeps that
 * row's id. In both methods, a false top-level enabled flag overrides each banner's own flag.
 */
package ru.ixviza.androidapp.model.mappers.banners

import ru.ixviza.androidapp.model.api.banners.LinkActionSubjectResponse
import ru.ixviza.androidapp.model.api.banners.LinkResponse
import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity

class SubjectBannerMapperImpl : SubjectBannerMapper {

    /**
     * Link and link-action objects are stored exactly as received. No id is passed, so the
     * entity's own default id applies.
     */
    override fun mapResponseToEntity(subjectBannersConfig: SubjectBannersResponse): List<SubjectBannerEntity> {
        val subjectBanners = mutableListOf<SubjectBannerEntity>()

        subjectBannersConfig.banners.forEach { bannerSubjectResponse ->
            subjectBanners.add(
                SubjectBannerEntity(
                    classId = bannerSubjectResponse.classId,
                    subjectId = bannerSubjectResponse.subjectId,
                    title = bannerSubjectResponse.title,
                    text = bannerSubjectResponse.text,
                    link = bannerSubjectResponse.link,
                    linkAction = bannerSubjectResponse.linkAction,
                    enabled = if (subjectBannersConfig.enabled) {
                        // A banner is enabled only when both the global flag and its own flag are
                        // true; a false global flag forces false whatever the banner says.
                        bannerSubjectResponse.enabled
                    } else false,
                    type = bannerSubjectResponse.type,
                    campaignCode = bannerSubjectResponse.campaignCode,
                )
            )
        }

        return subjectBanners
    }

    override fun mapUpdateBannerResponseToEntity(
        subjectBannersConfig: SubjectBannersResponse,
        bannersDB: List<SubjectBannerEntity>
    ): List<SubjectBannerEntity> {

        val subjectBanners = mutableListOf<SubjectBannerEntity>()

        // Read once and applied to every banner below, with the same both-must-be-true rule as in
        // mapResponseToEntity.
        val isGlobalEnabled = subjectBannersConfig.enabled

        // Stored rows are matched by subjectId only, taking the first match. classId is not
        // compared, so if two stored rows share a subjectId, the earlier one is used. A response
        // banner with no stored row is skipped, not inserted, so the result can be shorter than
        // the response list.
        subjectBannersConfig.banners.forEach { bannerSubjectResponse ->

            val bannerDB = bannersDB.firstOrNull { it.subjectId == bannerSubjectResponse.subjectId }

            bannerDB?.let {
                // Unlike the first mapping, link and link action are rebuilt field by field, and a
                // missing secondary link text becomes an empty string. The id and subjectId come
                // from the stored row; every other field comes from the response.
                subjectBanners.add(
                    SubjectBannerEntity(
                        id = bannerDB.id, // reuse the stored row's id
                        classId = bannerSubjectResponse.classId,
                        subjectId = bannerDB.subjectId,
                        title = bannerSubjectResponse.title,
                        text = bannerSubjectResponse.text,
                        link = LinkResponse(
                            enabled = bannerSubjectResponse.link.enabled,
                            text = bannerSubjectResponse.link.text,
                            secondaryText = bannerSubjectResponse.link.secondaryText ?: "",
                        ),
                        linkAction = LinkActionSubjectResponse(
                            trialStaticUrl = bannerSubjectResponse.linkAction.trialStaticUrl,
                            freemiumStaticUrl = bannerSubjectResponse.linkAction.freemiumStaticUrl,
                            premiumStaticUrl = bannerSubjectResponse.linkAction.premiumStaticUrl
                        ),
                        enabled = if (isGlobalEnabled) {
                            bannerSubjectResponse.enabled
                        } else false,
                        type = bannerSubjectResponse.type,
                        campaignCode = bannerSubjectResponse.campaignCode,
                    )
                )
            }
        }

        // Stored banners that are absent from the response are left out, so the result only ever
        // contains updates to existing rows.
        return subjectBanners
    }
}
