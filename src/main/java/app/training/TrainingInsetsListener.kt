/*
 * A window-insets listener that passes each insets dispatch on to the training fragment's
 * fragmentContainer view and then returns the same insets unchanged.
 */
package app.training

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment

class TrainingInsetsListener(
    val fragment: TrainingFragment
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The fragment's binding is read at dispatch time, so insets must arrive only while the
        // fragment's view exists.
        ViewCompat.dispatchApplyWindowInsets(fragment.binding.fragmentContainer, insets)
        return insets
    }
}
