/*
 * Three object cases of a sealed class, so a when over Choice can cover them all without an else
 * branch.
 */
package app.inject

/**
 * What a banner's link does, from the link action's type in the server's config: FirstChoice for
 * "campaignCode", SecondChoice for "staticUrl", ThirdChoice for any other type.
 */
sealed class Choice {
    object FirstChoice : Choice()

    object SecondChoice : Choice()

    object ThirdChoice : Choice()
}
