/*
 * Shows a bottom sheet where the user picks one subject from a list. As SubjectsView, it receives
 * the loading state and the subject list from its presenter. Each resume reloads the subjects
 * behind a connectivity check. The button passes the selected subject to onSubjectSelected and
 * closes the sheet. The sheet opens fully expanded and never rests in the collapsed state.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.dialogs.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ListScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dialogs.BindingBottomSheetFragment
import app.dialogs.EnableButtonAction
import talverix.LoadGiftSubjectsAction
import talverix.SubjectsAdapter
import talverix.SubjectsView
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.gifts.choosesubject.ChooseTalveRixBottomSheetPresenter

class ChooseTalveRixBottomSheetFragment(
    customBinding: ListScreenBinding,
    var onSubjectSelected: ((Subject) -> Unit)?
) : BindingBottomSheetFragment<ListScreenBinding>(customBinding), SubjectsView {
    
    @InjectPresenter lateinit var presenter: ChooseTalveRixBottomSheetPresenter
    
    lateinit var giftSubjectsAdapter: SubjectsAdapter
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment drops its reference once
     * the view is destroyed.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior = null
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet reloads the list. When offline, the
        // connection-lost dialog with its retry appears instead.
        presenter.checkNetworkAndProceed(LoadGiftSubjectsAction(presenter))
    }
    
    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so the behavior exists by now. If it were null, the safe
        // call would do nothing.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root's parent is the sheet container. BottomSheetBehavior.from throws
        // IllegalArgumentException if that view has no bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.root.parent as View)
        // With skipCollapsed, dragging down hides the sheet directly instead of stopping at the
        // peek height.
        bottomSheetBehavior?.skipCollapsed = true
        
        with(binding!!) {
            giftSubjectsAdapter = SubjectsAdapter()
            giftSubjectsAdapter.onSelectionChanged = EnableButtonAction(this@ChooseTalveRixBottomSheetFragment)
            recyclerView.adapter = giftSubjectsAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            button.setOnClickListener {
                // A tap with nothing selected does nothing, and the sheet stays open.
                if (giftSubjectsAdapter.selectedSubject != null) {
                    val chosenSubject = giftSubjectsAdapter.selectedSubject!!
                    onSubjectSelected?.invoke(chosenSubject)
                    dismiss()
                }
            }
            iconImage.setOnClickListener { dismiss() }
        }
    }
    
    override fun showLoading(loading: Boolean) {
        binding!!.contentLoadingView.root.isVisible = loading
    }
    
    override fun setSubjects(subjects: List<Subject>) {
        // The adapter is created in onViewCreated, so a call that arrives earlier throws
        // UninitializedPropertyAccessException.
        giftSubjectsAdapter.setItems(subjects)
    }
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
