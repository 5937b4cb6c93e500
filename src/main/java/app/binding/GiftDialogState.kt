/*
 * Describes each gift-related dialog as a sealed state that carries both its inputs and the
 * function that inflates its view binding. Every state passes one of the inflater objects to the
 * base constructor. Code holding a GiftDialogState can therefore inflate the matching layout
 * through inflater without knowing the concrete type. The task-based states share a nested sealed
 * parent that exposes the task and the action listener.
 */
package app.binding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import binding.ListScreenBinding as FragmentBottomSheetChooseTalveRixBinding
import binding.ActionButtonBinding as FragmentBottomSheetDialogGiftTaskBinding
import binding.LessonBinding as FragmentBottomSheetDialogTakeGiftAnimBinding
import binding.ActionIconBinding as FragmentBottomSheetDialogTakeGiftBinding
import binding.FragmentFullscreenDialogTakeGiftBinding
import binding.ThreeCardBinding
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType

/**
 * VB is declared out because inflater only produces a VB. A ChooseTalveRix state, for example, can
 * then be held as a GiftDialogState<ViewBinding>.
 */
sealed class GiftDialogState<out VB : ViewBinding>(val inflater: (LayoutInflater) -> VB) : BaseDialogFragment() {

    /**
     * As a data class its equals compares the listener lambdas by reference. Two NeedHelp values
     * with the same taskUUid and reportType are unequal unless they were given the same listener
     * instances.
     */
    data class NeedHelp(
        val taskUUid: String,
        val reportType: ReportType,
        val onShowListener: (() -> Unit)? = null,
        val showAskTeacherDialogCallback: (() -> Unit)? = null
    ) : GiftDialogState<ThreeCardBinding>(FragmentBottomSheetDialogNeedHelpInflater)

    data class ChooseTalveRix(val onSubjectChooseListener: ((Subject) -> Unit)? = null) :
        GiftDialogState<FragmentBottomSheetChooseTalveRixBinding>(ChooseTalveRixInflater)

    /**
     * Subclasses take the task and listener as private constructor properties and forward them
     * here, so the public task and onActionListener come from this parent. The private copies
     * still take part in each data class's equals, hashCode and copy.
     */
    sealed class GiftTaskState<out VB : ViewBinding>(
        inflater: (LayoutInflater) -> VB,
        val task: GiftScreenTaskItemDataModel,
        val onActionListener: ((GiftScreenTaskItemDataModel) -> Unit)?
    ) : GiftDialogState<VB>(inflater) {

        /**
         * isAnimate is the only field among the task states beyond the task and the listener.
         */
        data class TakeGiftFullscreen(
            private val _task: GiftScreenTaskItemDataModel,
            private val _onActionListener: ((GiftScreenTaskItemDataModel) -> Unit)?,
            val isAnimate: Boolean
        ) : GiftTaskState<FragmentFullscreenDialogTakeGiftBinding>(TakeGiftFullscreenInflater, _task, _onActionListener)

        data class SimpleTakeGift(
            private val _task: GiftScreenTaskItemDataModel,
            private val _onActionListener: ((GiftScreenTaskItemDataModel) -> Unit)?,
        ) : GiftTaskState<FragmentBottomSheetDialogTakeGiftBinding>(SimpleTakeGiftInflater, _task, _onActionListener)

        data class Task(
            private val _task: GiftScreenTaskItemDataModel,
            private val _onActionListener: ((GiftScreenTaskItemDataModel) -> Unit)?
        ) : GiftTaskState<FragmentBottomSheetDialogGiftTaskBinding>(TaskInflater, _task, _onActionListener)

        data class AnimateTakeGift(
            private val _task: GiftScreenTaskItemDataModel,
            private val _onActionListener: ((GiftScreenTaskItemDataModel) -> Unit)?
        ) : GiftTaskState<FragmentBottomSheetDialogTakeGiftAnimBinding>(AnimateTakeGiftInflater, _task, _onActionListener)
    }
}
