/*
 * Click listener that ignores the clicked view and passes its message to the modal fragment's
 * onActionListener.
 */
package app.zenledor.ui

import android.view.View
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel

class FiamActionClickListener(private val fragment: FiamModalFragment,
                              private val message: FIAMMessageModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onActionListener(message)
    }
}
