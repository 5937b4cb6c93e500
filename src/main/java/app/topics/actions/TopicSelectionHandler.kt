/*
 * A click handler for search results: at click time it reads the presenter's subject and pushes a
 * TopicPagerFragment through the activity's fragment manager.
 */
package app.topics.actions

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment

/**
 * A found topic's click: opens its pager over the search, with the searched subject. Nothing opens
 * while the presenter has no subject.
 */
class TopicSelectionHandler(private val fragment: TopicsSearchFragment) : (Topic) -> Unit {
    /**
     * The class name serves as both the fragment tag and the back stack entry name.
     */
    override fun invoke(topic: Topic) {
        // The subject is read on each click, not at construction, so a subject set later is the
        // one used.
        val subject = fragment.presenter.subject ?: return
        // add, not replace: the search stays under the pager and comes back on back press.
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(
                R.id.viewActivityFragmentContainer,
                TopicPagerFragment.newInstance(subject = subject, topic = topic),
                TopicPagerFragment::class.java.name
            )
            .addToBackStack(TopicPagerFragment::class.java.name)
            .commit()
    }
}
