/*
 * holds where the learner should continue (subject, topic, section) plus a suggested action code,
 * and any of them may be null.
 */
package ru.ixviza.androidapp.model.api.learning

data class OverallStatisticsResponse(val subjectToContinue: SubjectResponse?,
                                     val topicToContinue: TopicResponse?,
                                     val sectionToContinue: SectionResponse?,
                                     val suggestedAction: Int?
)
