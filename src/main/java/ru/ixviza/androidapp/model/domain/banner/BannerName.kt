/*
 * Maps short string codes such as "qa" to banner entries, and returns null or false for codes that
 * match no entry.
 */
package ru.ixviza.androidapp.model.domain.banner

import kotlinx.serialization.Serializable

@Serializable
enum class BannerName(val code: String) {
    MARATHON("marathon"),
    DIAGNOSTICS("diagnostics"),
    QUESTION("qa"),
    TRAINING("training"),
    GIFT("gift"),
    VIDEO("video");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "QA" yields null.
         */
        fun valueByCode(code: String): BannerName? =
            if (BannerName.values().any { it.code == code }) {
                BannerName.values().find { it.code == code }
            } else {
                null
            }

        fun hasName(code: String): Boolean =
            BannerName.values().any { it.code == code }
    }
}
