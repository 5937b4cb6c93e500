/*
 * Pairs each ErrorType with a count and a period in milliseconds, one constant per error type.
 */
package ru.ixviza.androidapp.model.domain.errorengine

import java.util.concurrent.TimeUnit

enum class ErrorHandlerSettingsType(
    val errorType: ErrorType,
    val needCount: Int,
    val periodInMillis: Long) {
    /**
     * TimeUnit converts the period at compile time: 30 seconds gives 30000 ms, and one hour in
     * later entries gives 3600000 ms.
     */
    SOMETHING_GONE_WRONG(ErrorType.SOMETHING_GONE_WRONG, 3, TimeUnit.SECONDS.toMillis(30)),
    AUTH_FAILURE(ErrorType.AUTH_FAILURE, 3, TimeUnit.HOURS.toMillis(1)),
    THEORY_LOAD_FAILURE(ErrorType.THEORY_LOAD_FAILURE, 3, TimeUnit.SECONDS.toMillis(30)),
    REFRESH_TOKEN_NOT_FOUND(ErrorType.REFRESH_TOKEN_NOT_FOUND, 3, TimeUnit.HOURS.toMillis(1)),
    GET_SUBSCRIPTION_FAILURE(ErrorType.GET_SUBSCRIPTION_FAILURE, 3, TimeUnit.HOURS.toMillis(1)),
    GET_PAYWALL_FAILURE(ErrorType.GET_PAYWALL_FAILURE, 3, TimeUnit.HOURS.toMillis(1)),
    /**
     * Unlike every other entry, this one has a count of one and a zero-length period.
     */
    MAKE_PURCHASE_FAILURE(ErrorType.MAKE_PURCHASE_FAILURE, 1, 0),
    UPDATE_PROFILE_FAILURE(ErrorType.UPDATE_PROFILE_FAILURE, 3, TimeUnit.HOURS.toMillis(1))
}
