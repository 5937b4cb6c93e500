/*
 * Turns a View click into the fragment's onBackPressed call, ignoring the clicked view.
 */
package app.belvinor

import android.view.View
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorFragment

class BackClickAction(
    private val fragment: BelviNorFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onBackPressed()
    }
}
