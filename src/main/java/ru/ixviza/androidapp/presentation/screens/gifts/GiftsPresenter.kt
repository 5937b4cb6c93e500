/*
 * Shows the gift tasks with their progress and the chosen subject, and handles clicks on tasks.
 * The first init block fills the dependencies from the app component. The second init block then
 * registers updateView to run when gifts are ready, plus a listener that sends each non-null
 * message as a CRM code. Kotlin runs property initializers and init blocks in declaration order.
 * The second init therefore depends on the first init and on updateView being declared above it.
 */
package ru.ixviza.androidapp.presentation.screens.gifts

import app.banners.CrmCodeSource
import holder.AppComponentHolder
import app.gift2.GiftEngine
import app.gift.GiftView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncCompletable

class GiftsPresenter : BaseMvpPresenter<GiftView>() {

    @Inject
    lateinit var giftEngine: GiftEngine
    @Inject
    lateinit var crmBannerInteractor: CrmCodeSource

    init {
        AppComponentHolder.appComponent.let {
            userPreferences = it.userPreferences().get()
            connectionState = it.connectionState().get()
            subscriptionExpiresAtDateInteractor = it.subscriptionExpiresAtDateInteractor().get()
            apiExceptionHandler = it.apiExceptionHandler().get()
            logout = it.logout().get()
            trialDaysInteractor = it.trialDaysInteractor().get()
            daysLeftInteractor = it.daysLeftInteractor().get()
            router = it.router().get()
            webViewErrorHandler = it.webViewErrorHandler().get()
            giftEngine = it.giftEngine.get()
            crmBannerInteractor = it.crmCodeSource.get()
        }
    }

    /**
     * This is set only after a redirect URL has been opened. This class never resets it.
     */
    @JvmField
    var redirectShown = false

    /**
     * Each current task is paired with the progress entry that has the same id, or with null if
     * there is none. For example, tasks 1 and 2 with progress only for task 2 give (1, null) and
     * (2, entry). The choose-subject button is visible only while the subject id is empty.
     */
    internal val updateView = {
        val tasks = giftEngine.getCurrentTaskItems()
        val progress = giftEngine.getTasks()

        val itemsWithProgress = tasks.map { task ->
            GiftScreenTaskItemDataModel(task, progress.firstOrNull { it.id == task.id })
        }

        val subjectName = giftEngine.getSubjectName()
        giftEngine.getSubjectId().let {
            if (it.isEmpty()) {
                viewState.setChooseSubjectButtonVisibility(true)
            } else {
                viewState.setChooseSubjectButtonVisibility(false)
            }
        }
        viewState.setSubjectName(subjectName)
        viewState.setGiftTaskItems(itemsWithProgress)
    }

    /**
     * If this block were moved above the first init or above updateView, giftEngine would still be
     * uninitialized and updateView would still be null.
     */
    init {
        giftEngine.setGiftReadyListener(updateView)
        giftEngine.setMessageListener {
            if (it != null) {
                // Each message gets its own CompositeDisposable, which is disposed in doFinally
                // once the send ends. It is not tied to the presenter's lifetime, and errors are
                // ignored.
                val compositeDisposable = CompositeDisposable()
                compositeDisposable.add(
                    crmBannerInteractor.sendCrmCode(it)
                        .asyncCompletable()
                        .doFinally { compositeDisposable.dispose() }
                        .subscribe({}, {})
                )
            }
        }
    }

    /**
     * A REDIRECT task with a non-empty URL is marked through tryCompleteTask and then opened. Any
     * other type opens a deep link only when the target screen is non-empty. A REDIRECT task with
     * an empty URL does nothing.
     */
    fun onTaskClick(item: GiftScreenTaskItemDataModel) {
        val actionType = item.taskItem.taskCompleteAction.type
        val redirectUrl = item.taskItem.taskCompleteAction.staticUrl
        val deepLinkScreenName = item.taskItem.taskCompleteAction.targetScreen

        if (actionType == TaskCompleteActionType.REDIRECT && !redirectUrl.isNullOrEmpty()) {
            giftEngine.tryCompleteTask(actionType)
            viewState.openStaticUrl(redirectUrl)
            redirectShown = true
        } else if (actionType != TaskCompleteActionType.REDIRECT && !deepLinkScreenName.isNullOrEmpty()) {
            viewState.openDeeplink(actionType, deepLinkScreenName)
        }
    }
}
