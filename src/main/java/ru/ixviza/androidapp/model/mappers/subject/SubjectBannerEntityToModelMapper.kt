/*
 * Copies a stored subject banner into the domain SubjectBanner field for field, with no defaults
 * or conversions.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SubjectBannerEntityToModelMapper @Inject constructor() :
    EssentialMapper<SubjectBannerEntity, SubjectBanner>() {
    override fun transform(raw: SubjectBannerEntity): SubjectBanner {
        // Arguments are positional, so their order must match the SubjectBanner constructor's
        // parameter order.
        return SubjectBanner(raw.title, raw.text, raw.classId, raw.subjectId, raw.link, raw.linkAction, raw.enabled, raw.type, raw.campaignCode)
    }
}
