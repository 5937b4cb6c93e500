/*
 * Three answer-input modes for a task, parsed from strings without regard to case.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import java.util.NoSuchElementException

enum class OptionsSelectType {
    MULTIPLE, SINGLE, MANUAL_INPUT;

    companion object {
        fun byName(taskType: String): OptionsSelectType {
            // A name matching no constant throws rather than returning null; for example, "single"
            // yields SINGLE.
            return OptionsSelectType.values().firstOrNull { it.name.equals(taskType, ignoreCase = true) }
                ?: throw NoSuchElementException()
        }
    }
}
