/*
 * Bundles subject and section lists so both travel together as one value.
 */
package ru.ixviza.androidapp.model.domain.deeplink

import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject

data class SubjectsAndSections(val subjects: List<Subject>, val sections: List<Section>)
