/*
 * Shows one subject inside a container: a toolbar with the subject's name and premium markers, a
 * collapsible horizontal list of all subjects, and a child SubjectFragment for the chosen subject.
 * onViewCreated passes the subject from the arguments to the presenter, wires the adapter and asks
 * the presenter to load subjects. The presenter answers through showSubjectList, which finds the
 * current subject by uuid and either shows it or closes the container. Picking a subject calls
 * showSubject, which updates the presenter first and then the toolbar, the list highlight and the
 * child fragment.
 */
package ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer

import app.analytics.ScreenNamePlaceholderProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingFragment
import app.inject.parseColorResource
import moxy.presenter.InjectPresenter
import mathview.BackPressHandler
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentSubjectContainerBinding
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment
import app.subject.functions.BlockedDialogFunction
import app.subject.functions.SubjectListView
import app.subject.functions.SubjectSelectionFunction
import app.subjects.SubjectAdapter
import app.learning.view2.SubjectArgumentsInitializer
import app.util2.getColorCompat
import app.util2.subscribeClicks
import v7.appComponent
import v7.withArguments
import app.view.setImageTint
import javax.inject.Inject

class SubjectContainerFragment : BaseBindingFragment<FragmentSubjectContainerBinding>(), SubjectListView, BackPressHandler, ScreenNamePlaceholderProvider {

    @Inject
    lateinit var subjectsAdapter: SubjectAdapter

    @InjectPresenter
    lateinit var presenter: SubjectContainerPresenter

    /**
     * Injection runs in the constructor, so subjectsAdapter is set before onViewCreated configures
     * it.
     */
    init {
        appComponent.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubjectContainerBinding = FragmentSubjectContainerBinding::inflate

    /**
     * The presenter is updated first, so getCurrentSubject, the premium markers and the
     * screen-name placeholder all follow the new subject; the menu is collapsed after each pick.
     */
    fun showSubject(position: Int, subject: Subject) {
        presenter.setSubject(subject)
        with(binding) {
            toolbarSubject.subjectToolbarTitle.text = subject.name
            setMenuExpanded(false)
            subjectImageOuter.setImageTint(
                parseColorResource(
                    subject.bgFigureColor, R.color.colorPrimary, resources
                )
            )
            // Every row is rebound, so the old highlight is cleared along with the new one being
            // drawn.
            subjectsAdapter.selectedPosition = position
            subjectsAdapter.notifyDataSetChanged()
            // Replace leaves only one SubjectFragment in the container, and each call builds a
            // fresh one, even for the same subject.
            childFragmentManager?.commit {
                replace(
                    R.id.subject_fragment_container,
                    SubjectFragment().withArguments(SubjectArgumentsInitializer(subject)),
                    SubjectFragment::class.java.name
                )
            }
        }
    }

    fun setMenuExpanded(isExpanded: Boolean) {
        with(binding) {
            if (isExpanded) {
                collapseSubjectMenu.visibility = View.VISIBLE
                toolbarSubject.toolbarArrowDownImage.rotation = 180f
                subjectImageOuter.isVisible = false
                // While expanded, the toolbar turns white and the selected subject is scrolled
                // into view 50 px from the list start.
                toolbarSubject.subjectToolbar.setBackgroundColor(requireContext().getColorCompat(android.R.color.white))
                (recyclerSubjects.subjectsList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    subjectsAdapter.selectedPosition, 50
                )
            } else {
                collapseSubjectMenu.visibility = View.GONE
                toolbarSubject.toolbarArrowDownImage.rotation = 0f
                subjectImageOuter.isVisible = true
                // requireContext throws when the fragment is detached, and the collapse path can
                // run from async presenter callbacks.
                if (activity != null) {
                    toolbarSubject.subjectToolbar.setBackgroundColor(requireContext().getColorCompat(android.R.color.transparent))
                }
            }
        }
    }

    override fun showSubjectList(subjectList: List<Subject>) {
        subjectsAdapter.setItems(subjectList)
        // Matches by uuid: with list [A, B, C] and current subject B, the index is 1, so
        // showSubject(1, B) runs; if it is missing, indexOf gives -1 and the container closes.
        val currentSubjectPos = subjectList.map { it.uuid }.indexOf(presenter.getCurrentSubject().uuid)
        if (currentSubjectPos != -1) {
            showSubject(currentSubjectPos, presenter.getCurrentSubject())
        } else onBackPressed()
    }

    /**
     * Both premium markers are always shown or hidden together.
     */
    override fun setSubjectPremiumStatus(isProSubject: Boolean) = with(binding) {
        toolbarSubject.textViewPremiumAccess.visibility = if (isProSubject) {
            View.VISIBLE
        } else {
            View.GONE
        }
        toolbarSubject.imageViewPremiumSubject.visibility =
            if (isProSubject) View.VISIBLE else View.GONE
    }

    /**
     * Removes itself from the parent manager and pops the back stack, returning true to report the
     * press as handled.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager?.commit {
            remove(this@SubjectContainerFragment)
        }
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view, so it is detached here to stop it holding the
        // destroyed RecyclerView.
        binding.recyclerSubjects.subjectsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the SUBJECT argument is missing, so the fragment must be built with
        // newInstance; this must run before loadSubjects, which reads the current subject.
        presenter.setSubject(arguments?.getParcelable<Subject>(SUBJECT)!!)
        binding.toolbarSubject.subjectToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.recyclerSubjects.subjectsShimmer.visibility = View.GONE
        binding.recyclerSubjects.subjectsContainer.visibility = View.VISIBLE
        binding.recyclerSubjects.titleTv.visibility = View.GONE
        binding.recyclerSubjects.subjectsList.apply {
            // Drops only the top margin of the list and keeps the other margins.
            val p = layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(p.leftMargin, 0, p.rightMargin, p.bottomMargin)
            layoutParams = p
            layoutManager =
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            // Handlers are set before the adapter is attached to the list.
            subjectsAdapter.highlighted = true
            subjectsAdapter.onSubjectClick = SubjectSelectionFunction(this@SubjectContainerFragment)
            subjectsAdapter.onRetry = BlockedDialogFunction(this@SubjectContainerFragment)
            adapter = subjectsAdapter
        }
        binding.toolbarSubject.toolbarContainer.subscribeClicks(block = fun(_: View) {
            // Each tap toggles the menu: if it is visible it collapses, otherwise it expands.
            setMenuExpanded(binding.collapseSubjectMenu.visibility != View.VISIBLE)
        })
        presenter.loadSubjects()
    }

    /**
     * The placeholder is filled from the map below with the current subject's name.
     */
    override fun getFirebaseScreenName(): String =
        "{subject}"

    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> =
        hashMapOf("subject" to presenter.getCurrentSubject().name)

    companion object {
        private const val SUBJECT = "SUBJECT"

        // Stores the subject under SUBJECT, which onViewCreated reads back.
        fun newInstance(subject: Subject) = SubjectContainerFragment().withArguments {
            putParcelable(SUBJECT, subject)
        }
    }
}
