/*
 * Gift screen entry holding a delay in milliseconds; unlike its sibling, it is not Parcelable.
 */
package ru.ixviza.androidapp.model.api.gift

data class GiftScreenTaskItemTimerModel(
    var delayInMillis: Long
) : GiftScreenTaskItem
