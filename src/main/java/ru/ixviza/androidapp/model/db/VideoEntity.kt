/*
 * Holds one video as a row of the Room "video" table, with its duration in minutes, image and url
 * strings, number, uuid and access level.
 */
package ru.ixviza.androidapp.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is a var defaulting to 0, so Room can assign the generated key on insert.
 */
@Entity(tableName = "video")
data class VideoEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "durationMin")
    val durationMin: Int,
    @ColumnInfo(name = "image")
    val image: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "number")
    val number: Int,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "access")
    val access: Int
) {
}
