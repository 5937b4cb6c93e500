/*
 * Bundles the nullable diagnostic, topic, section and subject to resume with a suggested action,
 * the only field changeable after construction.
 */
package ru.ixviza.androidapp.model.domain.learning

import ru.ixviza.androidapp.model.domain.learning.test.DiagnosticShort

data class ContinueInformation(
    val diagnosticToContinue: DiagnosticShort?,
    val topicToContinue: Topic?,
    val sectionToContinue: Section?,
    val subjectToContinue: Subject?,
    var suggestedAction: SuggestedAction
)
