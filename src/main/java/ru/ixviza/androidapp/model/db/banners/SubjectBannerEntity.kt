package ru.ixviza.androidapp.model.db.banners

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.ixviza.androidapp.model.api.banners.LinkActionSubjectResponse
import ru.ixviza.androidapp.model.api.banners.LinkResponse
import ru.ixviza.androidapp.model.domain.banner.BannerType

/**
 * A stored subject screen banner. An id of 0 lets Room generate the key on insert; the link and
 * the link action are kept as JSON columns, the type by its name.
 */
@Entity(tableName = "subject_banners")
data class SubjectBannerEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "banner_id")
    val id: Int = 0,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "class_id")
    val classId: String,
    @ColumnInfo(name = "subject_id")
    val subjectId: String,
    @ColumnInfo(name = "link")
    val link: LinkResponse,
    @ColumnInfo(name = "link_action")
    val linkAction: LinkActionSubjectResponse,
    @ColumnInfo(name = "enabled")
    val enabled: Boolean,
    @ColumnInfo(name = "type")
    val type: BannerType,
    @ColumnInfo(name = "campaign_code")
    val campaignCode: String
)
