/*
 * Maps values in two rate-related streams, choosing the case by the variant number fixed at
 * construction. Variant 0 lets in-app content through unchanged, except that non-test content
 * arriving with the ON_FOREGROUND event first passes a foreground rate-limit check built from the
 * stream manager's limiter. Any other variant evaluates rule A, comparing the counted sessions
 * with the threshold for the user's subscription level, and returns DO_YOU_LIKE on a match and
 * NONE otherwise.
 */
package app.callbacks

import app.payment.config.SubscriptionType
import app.rateapp2.RateDialogInteractor
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState

class RateStateMapper(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val variant: Int,
) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(input: Any): Any? {
        return when (variant) {
            0 -> {
                val streamManager = owner as c1_2
                val event = argument as String
                val content = input as l8.b_2
                // Test content and events other than ON_FOREGROUND skip the limiter and are passed
                // on at once as a single-item Maybe.
                if (!content.E() && event == "ON_FOREGROUND") {
                    // Foreground events pass only while the rate limit is not exceeded.
                    val rateLimiter = streamManager.h
                    val rateLimit = streamManager.i
                    val limits = rateLimiter.a()
                    val defaultLimits = io.reactivex.Maybe.just(r1_2.C())
                    val limitsOrDefault = qa.x_2(limits, defaultLimits)
                    val counter = qa.s_2(limitsOrDefault, t1_2(rateLimiter, rateLimit))
                    val activeCounter = qa.g_2(counter, d2.n_2(rateLimiter, rateLimit, 2))
                    val isRateLimited = qa.q_2(activeCounter)
                    val checked = ta.g_2(isRateLimited, u_2.c)
                    val fallback = io.reactivex.Single.just(false)
                    val withFallback = ta.o_2(checked, la.a_2.j(fallback))
                    val notLimited = qa.h_2(withFallback, androidx.constraintlayout.core.state.c_2.o)
                    qa.s_2(notLimited, n0_2(content, 0))
                } else {
                    io.reactivex.Maybe.just(content)
                }
            }
            else -> {
                val interactor = owner as RateDialogInteractor
                val subscriptionStatus = argument as SubscriptionType
                val config = input as RateConfig
                val log = app.logging.a_2.a
                log.a("Got rate config: $config")
                val ruleA = config.ruleA
                val sessionCount = interactor.rateSessionCountInteractor.count
                // Only PREMIUM users get the premium threshold; every other subscription type uses
                // the freemium one.
                val requiredSessionsCount = if (subscriptionStatus == SubscriptionType.PREMIUM) {
                    ruleA.premiumSessionsCount
                } else {
                    ruleA.freemiumSessionsCount
                }
                // A missing threshold counts as zero, and the check below never matches a zero
                // threshold, so it disables rule A.
                val actualRequiredSessionsCount = requiredSessionsCount ?: 0
                log.a("RuleA Required session count = $actualRequiredSessionsCount, we have $sessionCount")
                // For example, a threshold of 3 with 3 sessions gives DO_YOU_LIKE, while 2
                // sessions, or a threshold of 0, gives NONE.
                val matched = actualRequiredSessionsCount > 0 && sessionCount >= actualRequiredSessionsCount
                if (matched) {
                    interactor.matchedRuleName = "ruleA"
                }
                if (matched) {
                    log.a("RuleA matched")
                    RateDialogDisplayState.DO_YOU_LIKE
                } else {
                    log.a("RuleA did not match")
                    RateDialogDisplayState.NONE
                }
            }
        }
    }
}
