/*
 * Declares one call that builds a theory page address from a topic uuid.
 */
package app.learning2

/**
 * The address of a topic's theory page on the current host.
 */
interface TopicTheoryUrlSource {
    fun getTopicTheoryUrl(topicUUID: String): String
}
