/*
 * Converts a trainer question response into an Answer. Only isCorrect == true gives Correct, while
 * false or null gives Incorrect. A null or empty solution image becomes null, and so does a null
 * or empty solution text.
 */
package ru.ixviza.androidapp.model.mappers.trainer

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.trainer.QuestionResponse
import ru.ixviza.androidapp.model.domain.learning.trainer.Answer
import ru.ixviza.androidapp.model.domain.learning.trainer.AnswerType
import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * Мапим ответ на задание в тренажёре
 * */
class AnswerResponseToModelMapper @Inject constructor(): EssentialMapper<QuestionResponse, Answer>() {
    /**
     * мапим ответ на задание тренажёра
     * @param raw ответ на задание тренажёра
     * */
    override fun transform(raw: QuestionResponse): Answer {
        val image = raw.solutionImage
        val solution = raw.solution
        // Example: isCorrect null, solutionImage "" and solution "x" give Incorrect, image null
        // and formula "x".
        return Answer(
                type = if (raw.isCorrect == true) AnswerType.Correct else AnswerType.Incorrect,
                image = if (image.isNullOrEmpty()) null else raw.solutionImage,
                formula = if (solution.isNullOrEmpty()) null else raw.solution
        )
    }
}
