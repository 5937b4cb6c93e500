/*
 * Shows the list of available diagnostics and applies the presenter's loading, item and
 * empty-state commands to views. The fragment is injected when it is constructed and wires the
 * adapter and click callbacks in onViewCreated. It asks the presenter to reload on every onResume,
 * so the list refreshes each time the screen comes back. Item clicks go to OpenTaskListAction and
 * blocked-item clicks go to DiagnosticBlockedDialogLambda, each built with this fragment.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist

import android.view.ViewGroup
import android.view.LayoutInflater
import app.analytics.ScreenNameProvider
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingFragment
import holder.AppComponentHolder
import app.deeplink2.Screen
import app.diagnostic.callbacks.DiagnosticBlockedDialogLambda
import app.diagnostic.callbacks.DiagnosticListAdapter
import app.diagnostic.callbacks.OpenTaskListAction
import app.diagnostic.callbacks.DiagnosticView
import moxy.presenter.InjectPresenter
import mathview.BackPressHandler
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentDiagnosticListBinding
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import javax.inject.Inject

/**
 * Фрагмент списка доступных диагностик
 */
class DiagnosticListFragment
    : BaseBindingFragment<FragmentDiagnosticListBinding>(),
      DiagnosticView,
      BackPressHandler,
      ScreenNameProvider {

    override fun getNavigationFragmentContainerId(): Int = R.id.viewActivityFragmentContainer

    @InjectPresenter
    lateinit var presenter: DiagnosticListPresenter

    @Inject
    lateinit var diagnosticListAdapter: DiagnosticListAdapter

    init {
        // Injection runs in init, so diagnosticListAdapter is set before onViewCreated and
        // setLoading read it.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after the view is created.
        presenter.loadDiagnostics()
    }

    override fun setLoading(isLoading: Boolean) {
        // For example, a reload on return from another screen, with items already shown, keeps the
        // spinner hidden.
        with(binding.viewContentLoading.root) {
            // Загрузка отображается только тогда, когда список пуст
            visibility = if (isLoading && diagnosticListAdapter.items.isEmpty()) View.VISIBLE
            else View.GONE
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.diagnosticList) {
            layoutManager = LinearLayoutManager(context)
            adapter = diagnosticListAdapter
        }

        diagnosticListAdapter.onItemClick = OpenTaskListAction(this)

        diagnosticListAdapter.onBlockedClick = DiagnosticBlockedDialogLambda(this)

        binding.toolbarDiagnosticList.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon goes through the activity's back handling, like the
            // system back button.
            requireActivity().onBackPressed()
        }
    }

    override fun showItems(items: List<Diagnostic>) {
        diagnosticListAdapter.setItems(items)
    }

    /** With no diagnostics the list is hidden. */
    override fun setEmptyVisible(isEmptyVisible: Boolean) {
        binding.diagnosticList.visibility = if (isEmptyVisible) View.GONE else View.VISIBLE
    }

    override fun getNavigationScreenName(): Screen? = Screen.DIAGNOSTIC_LIST_SCREEN

    // A fixed analytics name, kept apart from the navigation Screen value returned above.
    override fun getFirebaseScreenName(): String {
        return "menu.diagnostics"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiagnosticListBinding = FragmentDiagnosticListBinding::inflate

    override fun onBackPressed(): Boolean = false
}
