/*
 * Shows the screen for editing the user's first name. Each edit in the text field is forwarded to
 * EditNamePresenter, which calls back through NameEditView to fill the field, enable saving, show
 * the space error or close the screen. Taps on a hidden area are shared by two streams. The first
 * stream opens the support chat, at most once per 2000 ms. The second stream gathers bursts of
 * taps and hands them to MultiCallback, which can open the logs screen.
 */
package ru.ixviza.androidapp.presentation.screens.profile.edit.name

import app.analytics.ScreenNameProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.BaseBindingFragment
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import holder.AppComponentHolder
import app.view.focusAndShowKeyboard
import app.galtavio.SupportChatTopic
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function3
import moxy.presenter.InjectPresenter
import app.callbacks.MultiCallback
import app.callbacks3.EditNameBackStackListener
import app.callbacks3.NameEditView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentProfileNameEditBinding
import ru.ixviza.androidapp.presentation.screens.logs.LogsFragment
import timber.log.Timber

class EditNameFragment : BaseBindingFragment<FragmentProfileNameEditBinding>(), NameEditView, ScreenNameProvider {

    @InjectPresenter
    lateinit var presenter: EditNamePresenter

    /**
     * Kept in a field so the same instance that is added in onViewCreated can be removed in
     * onDestroyView.
     */
    private val backStackListener = EditNameBackStackListener(this)

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameEt.focusAndShowKeyboard()
        // Fades the hint in to full opacity when the view appears.
        binding.hintTv.animate().alpha(1f)

        // textChanges emits the current text as soon as it is subscribed, so the presenter checks
        // the starting name too. toString takes a snapshot, because the field's text object can
        // change afterwards.
        binding.nameEt
            .textChanges()
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(presenter::onNameChanged, Timber::e)
            .disposeOnDestroy()

        binding.okTv.setOnClickListener { presenter.handleSaveClick() }
        binding.backIv.setOnClickListener { requireActivity().onBackPressed() }
        // One click listener serves both uses of the area's taps.
        val sendLogsTaps = binding.sendLogsClickArea.clicks().share()
        // throttleFirst passes a tap and drops the others for 2000 ms. For taps at 0, 500 and 2500
        // ms, the chat opens at 0 and again at 2500.
        sendLogsTaps
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { vkChatRouter.sendTopic(requireActivity(), "support", SupportChatTopic.TECH_SUPPORT) },
                Timber::e
            )
            .disposeOnDestroy()
        // Taps are collected until 2000 ms pass without one; five or more open the logs screen.
        sendLogsTaps.buffer(sendLogsTaps.debounce(2000, TimeUnit.MILLISECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiCallback(this, 12), Timber::e)
            .disposeOnDestroy()

        // Registered after the view exists and removed in onDestroyView, so a recreated view never
        // holds two listeners.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    /**
     * setText fires the text watcher, so showing the stored name also sends it back through
     * onNameChanged.
     */
    override fun showName(name: String) {
        binding.nameEt.setText(name)
    }

    override fun setSaveBtnEnabled(isEnabled: Boolean) {
        binding.okTv.isEnabled = isEnabled
        // A disabled button is dimmed to half opacity as well as made unclickable.
        binding.okTv.alpha = if(isEnabled) 1F else .5F
    }

    override fun showSpaceError(showError: Boolean) {
        if(showError) {
            binding.nameTil.error = requireContext().getString(R.string.error_space_in_name)
        } else {
            // A null error removes the message from the input layout.
            binding.nameTil.error = null
        }
    }

    /**
     * Hands the base fragment a reference to the object's invoke, so every view creation inflates
     * through the same object.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileNameEditBinding
        get() = EditNameBindingInflater::invoke

    override fun close() {
        // When the fragment is detached, the activity is null and nothing is popped.
        activity
            ?.supportFragmentManager
            ?.popBackStack()
    }

    override fun getFirebaseScreenName() = "profile.change-name"

    /**
     * Replaces the bottom-navigation container and records the transaction on the back stack, so
     * Back returns to this screen.
     */
    override fun openLogsScreen() {
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.addToBackStack(LogsFragment::class.java.simpleName)
            ?.replace(R.id.viewBottomNavigationFragmentContainer, LogsFragment())
            ?.commit()
    }
}
