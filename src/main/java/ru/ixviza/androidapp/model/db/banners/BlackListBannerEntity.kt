package ru.ixviza.androidapp.model.db.banners

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The campaign code of a banner that the user closed; banners with a stored code are not shown
 * again.
 */
@Entity(tableName = "black_list_banner")
data class BlackListBannerEntity(
    @PrimaryKey
    @ColumnInfo(name = "campaign_code")
    val campaignCode: String
)
