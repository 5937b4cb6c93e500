/*
 * Maps one API banner tied to a class and subject, pairing display text with a link and its
 * action; the type field decodes straight into the domain BannerType.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import ru.ixviza.androidapp.model.domain.banner.BannerType

/**
 * With no default values, kotlinx.serialization treats every property here as required and fails
 * when a key is absent.
 */
@Serializable
data class SubjectBannerResponse(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("classId")
    val classId: String,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("link")
    val link: LinkResponse,
    @SerializedName("linkAction")
    val linkAction: LinkActionSubjectResponse,
    @SerializedName("type")
    val type: BannerType,
    @SerializedName("campaignCode")
    val campaignCode: String
)
