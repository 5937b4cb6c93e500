/*
 * Pairs a configured task with its optional progress entry; Parcelize generates the Parcelable
 * code so it can travel in bundles.
 */
package ru.ixviza.androidapp.model.api.gift

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.ixviza.androidapp.model.api.gift.config.GiftScreenTaskItemModel

@Parcelize
data class GiftScreenTaskItemDataModel(
    val taskItem: GiftScreenTaskItemModel,
    val taskProgress: GiftProgressTaskItemModel?
) : Parcelable, GiftScreenTaskItem
