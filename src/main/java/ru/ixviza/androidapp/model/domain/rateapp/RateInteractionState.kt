/*
 * Lists outcomes of the user's interaction with the rating prompt, each serialized by Gson under a
 * fixed name, and derives three flags from the current value.
 */
package ru.ixviza.androidapp.model.domain.rateapp

import com.google.gson.annotations.SerializedName

enum class RateInteractionState {
    @SerializedName(value = "NONE")
    NONE,
    @SerializedName(value = "NOT_INTERACTED")
    NOT_INTERACTED,
    @SerializedName(value = "NOT_INTERACTED_DISMISSED")
    NOT_INTERACTED_DISMISSED,
    @SerializedName(value = "DISMISSED")
    DISMISSED,
    @SerializedName(value = "DONT_LIKE")
    DONT_LIKE,
    @SerializedName(value = "DONT_LIKE_DISMISSED")
    DONT_LIKE_DISMISSED,
    @SerializedName(value = "DONT_LIKE_NOT_INTERACTED_DISMISSED")
    DONT_LIKE_NOT_INTERACTED_DISMISSED,
    @SerializedName(value = "DONT_LIKE_SEND_FEEDBACK_DISMISSED")
    DONT_LIKE_SEND_FEEDBACK_DISMISSED,
    @SerializedName(value = "DONT_LIKE_SENT_FEEDBACK")
    DONT_LIKE_SENT_FEEDBACK,
    @SerializedName(value = "LIKE")
    LIKE,
    @SerializedName(value = "LIKE_DISMISSED")
    LIKE_DISMISSED,
    @SerializedName(value = "LIKE_NOT_INTERACTED_DISMISSED")
    LIKE_NOT_INTERACTED_DISMISSED,
    /**
     * This is the only constant whose JSON name differs from its Kotlin name, so Gson reads and
     * writes it as RATED.
     */
    @SerializedName(value = "RATED")
    LIKE_RATED;

    /**
     * True for nine of the thirteen states, including the completed outcomes
     * DONT_LIKE_SENT_FEEDBACK and LIKE_RATED; only NONE, NOT_INTERACTED, DONT_LIKE and LIKE are
     * excluded.
     */
    val isDismissed: Boolean
        get() = this == DISMISSED ||
                this == NOT_INTERACTED_DISMISSED ||
                this == DONT_LIKE_DISMISSED ||
                this == DONT_LIKE_SEND_FEEDBACK_DISMISSED ||
                this == DONT_LIKE_SENT_FEEDBACK ||
                this == LIKE_DISMISSED ||
                this == LIKE_RATED ||
                this == DONT_LIKE_NOT_INTERACTED_DISMISSED ||
                this == LIKE_NOT_INTERACTED_DISMISSED

    /**
     * Also true for the dismissed states; for example, NOT_INTERACTED_DISMISSED counts as
     * interacted.
     */
    val isInteracted: Boolean
        get() = this != NONE && this != NOT_INTERACTED

    /**
     * These are the non-dismissed states other than NONE, so isShowing and isDismissed are never
     * both true.
     */
    val isShowing: Boolean
        get() = this == NOT_INTERACTED || this == DONT_LIKE || this == LIKE
}
