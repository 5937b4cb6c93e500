/*
 * A Room row for a subject. Room builds it through the no-argument constructor and then sets each
 * var from the column of the same name, which is why every field is a var with a default.
 */
package ru.ixviza.androidapp.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored subject, filled field by field by SubjectResponseToEntityMapper. The colours are kept
 * with their leading '#'; an access of -1 means the server sent none.
 */
@Entity(tableName = "subject")
class SubjectEntity {
    /**
     * The uuid alone is the primary key, so the table holds at most one row per subject uuid.
     */
    @PrimaryKey
    @ColumnInfo(name = "uuid")
    var uuid: String = ""

    @ColumnInfo(name = "name")
    var name: String = ""

    @ColumnInfo(name = "icon")
    var icon: String = ""

    @ColumnInfo(name = "bgColorTop")
    var bgColorTop: String = ""

    @ColumnInfo(name = "bgColorBottom")
    var bgColorBottom: String = ""

    @ColumnInfo(name = "number")
    var number: Int = 0

    @ColumnInfo(name = "mainColor")
    var mainColor: String = ""

    @ColumnInfo(name = "bgFigureColor")
    var bgFigureColor: String = ""

    @ColumnInfo(name = "trainersCount")
    var trainersCount: Int = 0

    @ColumnInfo(name = "access")
    var access: Int = -1

    @ColumnInfo(name = "subjectCode")
    var subjectCode: String = ""
}
