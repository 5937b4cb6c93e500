/*
 * Applies each animation frame's value as the selected-period text view's size.
 */
package app.payment.subjects

import android.animation.ValueAnimator
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment

class TextSizeAnimatorListener(private val fragment: SubjectsPaymentConfigurationFragment) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The cast needs a Float animator such as ValueAnimator.ofFloat; textSize is read as sp.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) { fragment.binding.selectedPeriodTextView.textSize = valueAnimator.animatedValue as Float }
}
