/*
 * Opens a subject screen in place of the topic video list, passing the subject to the new fragment
 * as arguments.
 */
package app.presentation.topicvideos

import v7.withArguments
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment
import app.learning.view2.SubjectArgumentsInitializer as SubjectArgumentsSetter
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment

internal class OpenSubjectAction(private val fragment: TopicVideoListFragment) : (Subject) -> Unit {

	override fun invoke(model: Subject) {
		fragment.parentFragmentManager?.beginTransaction()?.let {
			// Replacing in the list's own container (fragment.id) swaps the list for the subject
			// screen; both the tag and the back stack name are the class name.
			it.replace(fragment.id, SubjectContainerFragment().apply { withArguments(SubjectArgumentsSetter(model)) }, SubjectContainerFragment::class.java.name)
			// With the back stack entry, pressing back restores the topic video list.
			it.addToBackStack(SubjectContainerFragment::class.java.name)
			it.commit()
		}
	}
}
