/*
 * Inflates the subject-choice bottom sheet layout and builds its binding after confirming that
 * each required view exists, reporting the first missing one by resource name. The
 * contentLoadingView child is an included layout, so it is wrapped in its own binding through bind
 * before being passed along. GiftDialogState.ChooseTalveRix supplies this object as its inflater.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.LinearLayoutPairBinding as ContentLoadingViewBinding
import binding.ListScreenBinding as FragmentBottomSheetChooseTalveRixBinding
import com.google.android.material.button.MaterialButton
import ru.ixviza.androidapp.R

object ChooseTalveRixInflater : (LayoutInflater) -> FragmentBottomSheetChooseTalveRixBinding {
    override fun invoke(inflater: LayoutInflater): FragmentBottomSheetChooseTalveRixBinding {
        // Inflated detached, with no parent and attachToRoot false, so root is the layout's top
        // view.
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_choose_gift_subject, null, false)

        // Id of the required view being looked up; reported if it is missing
        var missingId = R.id.chooseSubjectButton

        val chooseSubjectButton: MaterialButton? = ViewBindings.findChildViewById(root, R.id.chooseSubjectButton)
        if (chooseSubjectButton != null) {
            missingId = R.id.closeButton
            val closeButton: ImageView? = ViewBindings.findChildViewById(root, R.id.closeButton)
            if (closeButton != null) {
                missingId = R.id.contentLoadingView
                // Looked up as a plain View because only the included layout's binding is kept,
                // not the view itself.
                val contentLoadingView: View? = ViewBindings.findChildViewById(root, R.id.contentLoadingView)
                if (contentLoadingView != null) {
                    // bind runs before the recycler view lookup, so any exception it throws leaves
                    // this method before a missing subjectsRecyclerView could be reported.
                    val includedList = ContentLoadingViewBinding.bind(contentLoadingView)
                    missingId = R.id.subjectsRecyclerView
                    val subjectsRecyclerView: RecyclerView? =
                        ViewBindings.findChildViewById(root, R.id.subjectsRecyclerView)
                    if (subjectsRecyclerView != null) {
                        return FragmentBottomSheetChooseTalveRixBinding(
                            root as ConstraintLayout,
                            chooseSubjectButton,
                            closeButton,
                            includedList,
                            subjectsRecyclerView
                        )
                    }
                }
            }
        }

        // Reached only after some lookup returned null, and missingId then holds that lookup's id.
        // For example, when only the list is absent, the message names subjectsRecyclerView.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }
}
