/*
 * Enum of rate dialog display states: none, do-you-like, feedback and rate.
 */
package ru.ixviza.androidapp.model.domain.rateapp

enum class RateDialogDisplayState {
    NONE, DO_YOU_LIKE, SEND_FEEDBACK, RATE
}
