/*
 * Builds a Question from a trainer question response. It builds the answer from that same response
 * through the injected AnswerResponseToModelMapper, so one response object yields both the
 * question and its answer. A null or empty picture, title or text becomes null, and the title goes
 * into formula.
 */
package ru.ixviza.androidapp.model.mappers.trainer

import javax.inject.Inject

import app.util2.mapItem

import ru.ixviza.androidapp.model.api.trainer.QuestionResponse
import ru.ixviza.androidapp.model.domain.learning.trainer.Question
import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * Мапим ответ на задание в тренажёре
 * */
class QuestionResponseToModelMapper @Inject constructor(
        private val answerMapper: AnswerResponseToModelMapper,

) : EssentialMapper<QuestionResponse, Question>() {
    /**
     * мапим ответ на задание тренажёра
     * @param raw ответ на задание тренажёра
     * */
    override fun transform(raw: QuestionResponse): Question {
        // These locals serve only the emptiness checks; the values passed on are read from raw
        // again.
        val image = raw.picture
        val q = raw.title
        val text = raw.text
        return Question(
                uuid = raw.uuid,
                image = if (image.isNullOrEmpty()) null else raw.picture,
                formula = if (q.isNullOrEmpty()) null else raw.title,
                text = if (text.isNullOrEmpty()) null else raw.text,
                answer = raw.mapItem(answerMapper)
        )
    }
}
