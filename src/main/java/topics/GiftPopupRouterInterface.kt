/*
 * Function-typed callback that, when invoked, makes the search fragment show its blocked-content
 * dialog; it takes no topic argument.
 */
package topics

import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment

/**
 * A locked topic's click in the search list: shows the blocked-content dialog, as the topic list
 * does, so locked topics stay locked for an unpaid user.
 */
class GiftPopupRouterInterface(private val fragment: TopicsSearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.showBlockedDialog()
    }
}
