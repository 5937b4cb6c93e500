/*
 * Trainer metadata that Android components can pass to each other as a Parcelable. The Parcelize
 * plugin generates the parcel code, so every property type must be one the plugin can write, as
 * TrainerStatistic is through its hand-written Parcelable.
 */
package ru.ixviza.androidapp.model.domain.learning.trainer

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic

@Parcelize
data class Trainer (
    val uuid: String,
    val name: String?,
    val description: String?,
    val tasks: Int,
    val dateCreated: String,
    val dateUpdated: String,
    val access: Int,
    val accessName: String,
    val classNumber: Int,
    val className: String,
    val subject: Subject,
    val number: Int,
    val topics: List<Topic>,
    val statistics: TrainerStatistic
) : Parcelable
