package ru.ixviza.androidapp.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic

/**
 * A stored video of a subject with its topic, section and subject, each kept as one JSON column.
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "subject_video")
data class VideoSubjectEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "subjectUuid")
    val subjectUuid: String?,
    @ColumnInfo(name = "durationMin")
    val durationMin: Int,
    @ColumnInfo(name = "image")
    val image: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "number")
    val number: Int,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "uuid")
    val uuid: String?,
    @ColumnInfo(name = "access")
    val access: Int,
    @ColumnInfo(name = "topic")
    val topic: Topic?,
    @ColumnInfo(name = "section")
    val section: Section?,
    @ColumnInfo(name = "subject")
    val subject: Subject?
)
