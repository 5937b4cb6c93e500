/*
 * Fills a Bundle with the arguments of the topics-and-trainers screen; the fragment's create
 * passes it to withArguments.
 */
package topics_and_trainers

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject

/**
 * The arguments of the topics-and-trainers screen: the subject, the section to open with its
 * access level, whether the trainers tab is there, and the tab to show first.
 */
class TopicsArgumentsBuilder(
    private val subject: Subject,
    private val openSectionWithUuid: String,
    private val access: Int,
    private val trainersEnabled: Boolean,
    private val tabPosition: Int,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // These keys must match the ones TopicsAndTrainersFragment reads in onViewCreated; a key
        // that differs reads back there as null, 0 or false.
        bundle.putParcelable("SUBJECT", subject)
        bundle.putString("SECTION_UUID", openSectionWithUuid)
        bundle.putInt("SECTION_ACCESS", access)
        bundle.putBoolean("IS_TRAINERS_ENABLED", trainersEnabled)
        bundle.putInt("TAB_POSITION", tabPosition)
    }
}
