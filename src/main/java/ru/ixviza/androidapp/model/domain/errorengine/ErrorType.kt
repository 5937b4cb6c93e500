/*
 * Lists the kinds of failure, each given a count and period by ErrorHandlerSettingsType.
 */
package ru.ixviza.androidapp.model.domain.errorengine

enum class ErrorType {
    SOMETHING_GONE_WRONG,
    AUTH_FAILURE,
    THEORY_LOAD_FAILURE,
    REFRESH_TOKEN_NOT_FOUND,
    GET_SUBSCRIPTION_FAILURE,
    GET_PAYWALL_FAILURE,
    MAKE_PURCHASE_FAILURE,
    UPDATE_PROFILE_FAILURE
}
