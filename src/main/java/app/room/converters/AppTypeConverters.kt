/*
 * Converts enums, a Subject and a list of Topic into strings for Room columns and parses stored
 * strings back. Null values are written as an empty string for Subject but stay null for topics.
 */
package app.room.converters

import androidx.room.TypeConverter
import app.util2.toJson
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic

class AppTypeConverters {
    @TypeConverter
    fun enumToString(enum: Enum<*>): String = enum.toString()

    @TypeConverter
    fun subjectToString(subject: Subject?): String = subject?.toJson().orEmpty()

    @TypeConverter
    fun topicsToString(data: List<Topic>?): String? = data?.toJson()

    /**
     * A null column value is replaced by an empty string before parsing, so both parsers always
     * receive a non-null string.
     */
    @TypeConverter
    fun parseSubject(data: String?): Subject = Subject.parseStringToJson(data.orEmpty())

    @TypeConverter
    fun parseTopics(data: String?): List<Topic> = Topic.parseStringToListJson(data.orEmpty())

}
