/*
 * Holds the nullable subject, topic and section to resume, with a required suggested action.
 */
package ru.ixviza.androidapp.model.domain.learning

data class OverallStatistics(
    val subjectToContinue: Subject?,
    val topicToContinue: Topic?,
    val sectionToContinue: Section?,
    val suggestedAction: SuggestedAction
)
