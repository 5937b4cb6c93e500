package ru.ixviza.androidapp.model.api.learning

/**
 * A video as the server sends it. Every field may be absent; the topic, section and subject it
 * belongs to come nested when the request asks for them.
 */
data class VideoResponse(val durationMin: Int?,
                         val image: String?,
                         val name: String?,
                         val description: String?,
                         val number: Int?,
                         val url: String?,
                         val uuid: String?,
                         val access: Int?,
                         val topic: TopicResponse?,
                         val section: SectionResponse?,
                         val subject: SubjectResponse?)
