/*
 * Passes sections and then each kept section's topics through the access filter, also dropping
 * topics without accessible content, and returns section copies with the trimmed topic lists. A
 * section that loses all its topics is still kept.
 */
package app.learning2

import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Topic

class DefaultSectionFilter(
    private val filterTestContent: ContentAccessFilter
) : FilterTestSections {
    override fun filterSections(sections: List<Section>): List<Section> {
        return filterTestContent.filterAccessible(sections).map { section ->
            val accessibleTopics = filterTestContent.filterAccessible(section.topics)
                .filter { topic: Topic -> topic.hasAccessibleContent() }

            section.copy(topics = accessibleTopics)
        }
    }
}
