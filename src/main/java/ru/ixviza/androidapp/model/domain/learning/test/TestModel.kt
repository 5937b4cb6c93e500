/*
 * Describes a test with its short task list and answer counters, and lets it travel through a
 * Parcel. writeToParcel and createFromParcel must handle the fields in the same order: the task
 * list is preceded by its size, and properties by a 0/1 presence flag. Progress is worked out from
 * each task's completed flag, not from the stored counters.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import android.os.Parcel
import android.os.Parcelable

import ru.ixviza.androidapp.model.api.learning.test.TestType

data class TestModel(
    val complexity: String,
    val tasks: List<ShortTaskInfo>,
    val tasksAnswerExistsCount: Int,
    val tasksAnswerValidCount: Int,
    val tasksCount: Int,
    val topicUuid: String?,
    val diagnosticUuid: String?,
    val testFinished: Boolean,
    val testIcon: String,
    val tasksAnswerViewedCount: Int,
    val type: TestType,
    val properties: ModelProperties?
) : Parcelable {

    /**
     * Returns -1 when every task is completed or the list is empty, so callers must handle that
     * case.
     */
    fun getTaskToContinueIndex(): Int {
        return tasks.indexOfFirst { !it.completed }
    }

    fun getTasksCompletedCount(): Int {
        return tasks.count { it.completed }
    }

    /**
     * True once at least one task is completed; for example, tasks [done, not done] give a count
     * of 1, so this is true.
     */
    val hasProgress: Boolean
        get() = getTasksCompletedCount() > 0

    companion object CREATOR : Parcelable.Creator<TestModel> {
        override fun createFromParcel(parcel: Parcel): TestModel {
            return TestModel(
                parcel.readString()!!,
                mutableListOf<ShortTaskInfo>().apply {
                    // Reads the size that writeToParcel wrote, then reads one ShortTaskInfo per
                    // entry.
                    repeat(parcel.readInt()) {
                        add(ShortTaskInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                TestType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    // A zero flag means that properties was null when written.
                    null
                } else {
                    ModelProperties.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<TestModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(complexity)
        dest.writeInt(tasks.size)
        tasks.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tasksAnswerExistsCount)
        dest.writeInt(tasksAnswerValidCount)
        dest.writeInt(tasksCount)
        dest.writeString(topicUuid)
        dest.writeString(diagnosticUuid)
        // A Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as !=
        // 0.
        dest.writeInt(if (testFinished) 1 else 0)
        dest.writeString(testIcon)
        dest.writeInt(tasksAnswerViewedCount)
        dest.writeString(type.name)
        // The presence flag tells the reader whether a ModelProperties follows.
        if (properties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            properties.writeToParcel(dest, flags)
        }
    }
}
