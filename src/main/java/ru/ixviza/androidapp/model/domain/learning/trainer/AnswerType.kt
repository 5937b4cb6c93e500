/*
 * Two outcomes, used both as an answer's type and as the user's choice.
 */
package ru.ixviza.androidapp.model.domain.learning.trainer

enum class AnswerType {
    Correct,
    Incorrect
}
