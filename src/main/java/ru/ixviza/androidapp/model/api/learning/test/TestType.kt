/*
 * Maps the test type strings from the API onto known kinds, with a fallback for anything
 * unrecognised.
 */
package ru.ixviza.androidapp.model.api.learning.test

enum class TestType(val type: String) {
    INITIAL_SURVEY_5_7("initial_survey_5_7"),
    INITIAL_SURVEY_8_11("initial_survey_8_11"),
    MOCK_EXAM("mock_exam"),
    SUBJECT_TYPE("subject"),
    DEFAULT_TYPE("default");

    companion object {
        /**
         * This is a linear search: null or unknown strings such as "final" give DEFAULT_TYPE, as
         * does "default".
         */
        fun getType(type: String?) = values()
                .firstOrNull { it.type == type }
                ?: DEFAULT_TYPE
    }
}
