/*
 * Maps an API topic to the domain Topic: null uuid and name become empty strings, null counts,
 * completion percent, complexity and number become 0, and the four access fields default to 4.
 * hasTheory is copied unchanged.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.learning.TopicResponse
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class TopicResponseToModelMapper @Inject constructor() :
    EssentialMapper<TopicResponse, Topic>() {
    override fun transform(raw: TopicResponse) =
        Topic(
            raw.uuid ?: "",
            raw.name ?: "",
            raw.videosCount ?: 0,
            raw.tasksCount ?: 0,
            raw.hasTheory,
            raw.completeInPercent ?: 0,
            raw.complexity ?: 0,
            raw.number ?: 0,
            raw.access ?: 4,
            raw.theoryAccess ?: 4,
            raw.tasksAccess ?: 4,
            raw.videosAccess ?: 4
        )
}
