/*
 * Bundles subject and video lists so both travel together as one value.
 */
package ru.ixviza.androidapp.model.domain.deeplink

import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.VideoModel

data class SubjectsAndVideos(val subjects: List<Subject>, val videos: List<VideoModel>)
