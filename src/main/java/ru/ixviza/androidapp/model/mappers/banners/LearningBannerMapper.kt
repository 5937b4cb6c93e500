/*
 * Declares the contract for turning a list of learning banner responses into a list of learning
 * banner models.
 */
package ru.ixviza.androidapp.model.mappers.banners

import ru.ixviza.androidapp.model.api.banners.LearningBannersResponse
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel

interface LearningBannerMapper {
    fun mapResponseToModel(learningBanners: List<LearningBannersResponse>): List<LearningBannerModel>
}
