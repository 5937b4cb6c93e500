package ru.ixviza.androidapp.model.domain.rateapp.rule

import com.google.gson.annotations.SerializedName

/**
 * Parsed from JSON "AND" or "OR"; orDefault() turns a missing value into OR.
 */
enum class Operator {
    @SerializedName("AND")
    AND,

    @SerializedName("OR")
    OR;

    /**
     * A failed update status check rejects under either operator; the default true suits rules
     * without one.
     */
    fun meetCondition(
        daysOrHoursMatches: Boolean,
        sessionMatches: Boolean,
        // app update status rule
        appUpdateStatusMatches: Boolean = true
    ): Boolean {
        // If the app doesn't meet the app update status return false always
        if (!appUpdateStatusMatches) return false
        return when (this) {
            AND -> {
                daysOrHoursMatches && sessionMatches
            }

            OR -> {
                // Check if one of the rule matches
                daysOrHoursMatches || sessionMatches
            }
        }
    }
}

// A missing operator defaults to OR
fun Operator?.orDefault(): Operator = this ?: Operator.OR
