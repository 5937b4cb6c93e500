package ru.ixviza.androidapp.model.api.learning

import ru.ixviza.androidapp.model.api.learning.test.DiagnosticShortResponse

/**
 * A subject's statistics as the server sends them: counts of done tests, videos and theory, what to
 * continue with, and the suggested next action as an index of SuggestedAction. Every field may be
 * absent.
 */
data class SubjectStatisticResponse(val tests: Int?,
                                    val video: Int?,
                                    val theory: Int?,
                                    val diagnosticToContinue: DiagnosticShortResponse?,
                                    val topicToContinue: TopicResponse?,
                                    val sectionToContinue: SectionResponse?,
                                    val suggestedAction: Int?)
