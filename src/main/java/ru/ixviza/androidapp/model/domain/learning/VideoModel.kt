/*
 * Describes one video with its duration, image, link and access level; every property has a
 * default and can be reassigned.
 */
package ru.ixviza.androidapp.model.domain.learning

import android.os.Parcelable
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so the topic, section and
 * subject go along too.
 */
@Parcelize
data class VideoModel(
    var durationMin : Int = 0,
    var image : String = "",
    var name : String = "",
    var description : String = "",
    var number : Int = 0,
    var url : String = "",
    var uuid : String = "",
    override var access : Int = 0,

    @Ignore
    var topic : Topic? = null,

    @Ignore
    var section : Section? = null,

    @Ignore
    var subject : Subject? = null

) : DataWithAccess,Parcelable
