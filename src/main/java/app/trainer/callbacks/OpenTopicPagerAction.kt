/*
 * A callback taking a Topic that opens a TopicPagerFragment for that topic, with the topic and the
 * trainer's subject as arguments. It adds the fragment on top of the activity's container instead
 * of replacing it, and records the transaction on the back stack.
 */
package app.trainer.callbacks

import theory.view.TopicSubjectArgumentsLambda
import v7.withArguments
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment

class OpenTopicPagerAction(
    val fragment: TrainerFragment,
    val trainer: Trainer
): (Topic) -> Unit {
    override fun invoke(topic: Topic) {
        val subject = trainer.subject
        // The safe call skips the whole transaction if supportFragmentManager is null.
        fragment.requireActivity().supportFragmentManager?.run {
            with(beginTransaction()) {
                add(
                    R.id.viewActivityFragmentContainer,
                    TopicPagerFragment().also {
                        it.withArguments(
                            TopicSubjectArgumentsLambda(
                                topic,
                                subject,
                            )
                        )
                    },
                    TopicPagerFragment::class.java.name
                )
                // The class name serves as both the tag and the back stack entry name, so pressing
                // back pops this transaction and removes the pager.
                addToBackStack(TopicPagerFragment::class.java.name)
                commit()
            }
        }
    }
}
