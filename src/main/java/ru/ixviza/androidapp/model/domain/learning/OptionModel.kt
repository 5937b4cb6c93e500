/*
 * Describes one quiz answer option by its title, uuid, correctness, given selection and select
 * type, plus a bound view.
 */
package ru.ixviza.androidapp.model.domain.learning

import app.quiz.option.OptionView
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType

data class OptionModel(
        val correct : Boolean,
        val selected : Boolean,
        val title : String,
        val uuid : String,
        val titleContainsHtml: Boolean,
        val selectType: OptionsSelectType
) {
        /**
         * Body properties stay outside equals, hashCode and copy; reading this before assignment
         * throws.
         */
        lateinit var testAnswerOptionView : OptionView
        /**
         * Selection kept apart from the constructed selected value.
         */
        var selectedLocal = false
}
