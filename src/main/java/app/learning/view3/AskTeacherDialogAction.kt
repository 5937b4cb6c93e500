/*
 * Invokes the fragment's ask-teacher dialog handler, passing the fragment itself to
 * onFragmentAttached.
 */
package app.learning.view3

import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment

class AskTeacherDialogAction(
    private val fragment: TopicPagerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showAskTeacherDialog.onFragmentAttached(fragment)
    }
}
