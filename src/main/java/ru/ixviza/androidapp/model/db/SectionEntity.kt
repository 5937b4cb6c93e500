package ru.ixviza.androidapp.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.ixviza.androidapp.model.domain.learning.Topic

/**
 * A stored section of a subject. An id of 0 lets Room generate the key on insert; the topics are
 * kept as one JSON column through the type converters.
 */
@Entity(tableName = "section")
data class SectionEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "uuidSubject")
    val uuidSubject: String,
    @ColumnInfo(name = "uuidSection")
    val uuidSection: String,
    @ColumnInfo(name = "icon")
    val icon: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "number")
    val number: Int,
    @ColumnInfo(name = "access")
    val access: Int,
    @ColumnInfo(name = "topics")
    val topics: List<Topic>?
)
