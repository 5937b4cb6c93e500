/*
 * Sets the selected-period text view to the model's name when the animation it listens to ends;
 * the other callbacks do nothing.
 */
package app.payment.subjects

import android.animation.Animator
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment

class PeriodNameAnimatorListener(private val fragment: SubjectsPaymentConfigurationFragment, private val model: SelectPeriodModel) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Android also calls this after a cancel, so the name is set either way.
     */
    override fun onAnimationEnd(animation: Animator) { fragment.binding.selectedPeriodTextView.text = model.name }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
