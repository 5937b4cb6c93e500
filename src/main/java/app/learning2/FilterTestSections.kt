/*
 * Declares one call that maps a list of sections to the sections the user may see.
 */
package app.learning2

import ru.ixviza.androidapp.model.domain.learning.Section

/**
 * Keeps the sections, and the topics in them, that the user may see.
 */
interface FilterTestSections {
    fun filterSections(sections: List<Section>): List<Section>
}
