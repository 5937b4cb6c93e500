/*
 * Defines two conversions of a subject banner configuration into database entities. The first is a
 * full fresh mapping; the second is an update mapping that matches against banners already stored.
 */
package ru.ixviza.androidapp.model.mappers.banners

import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity

interface SubjectBannerMapper {

    fun mapResponseToEntity(subjectBannersConfig: SubjectBannersResponse): List<SubjectBannerEntity>

    fun mapUpdateBannerResponseToEntity(subjectBannersConfig: SubjectBannersResponse, bannersDB: List<SubjectBannerEntity>): List<SubjectBannerEntity>
}
