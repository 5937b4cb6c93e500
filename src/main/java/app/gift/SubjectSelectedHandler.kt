/*
 * Passes a selected subject to the fragment presenter's giftEngine.setSubject, serving as a
 * (Subject) -> Unit callback.
 */
package app.gift

import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsFragment

class SubjectSelectedHandler(
    private val fragment: GiftsFragment
) : (Subject) -> Unit {
    override fun invoke(subject: Subject) {
        with(fragment.presenter) { giftEngine.setSubject(subject) }
    }
}
