package ru.ixviza.androidapp.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

/**
 * One error the app met, by type and time. An id of 0 lets Room generate the key on insert; the
 * type is stored by its name through the type converters.
 */
@Entity(tableName = "errors")
data class ErrorEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "type")
    val type: ErrorType,
    @ColumnInfo(name = "date")
    val dateInMills: Long
)
