/*
 * Tracks gift progress: the start time, subject and class identifiers, and one entry per task.
 */
package ru.ixviza.androidapp.model.api.gift

data class GiftProgressModel(
    val startTime: String,
    var subjectId: String,
    var subjectName: String,
    var classId: String,
    var tasks: List<GiftProgressTaskItemModel>,
)
