package ru.ixviza.androidapp.presentation.screens.subject.topic.pager

import holder.AppComponentHolder
import app.learning.view3.LearningView
import app.settings.flags.IsTestContentAllowed
import app.subscription.UserSubscriptionLevelInteractor
import javax.inject.Inject
import moxy.InjectViewState
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

@InjectViewState
class TopicPagerPresenter : BaseMvpPresenter<LearningView>() {

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    @Inject
    lateinit var topicInteractor: IsTestContentAllowed

    var topic: Topic? = null
    var subject: Subject? = null

    /**
     * Injection runs in the constructor, so both interactors are set before Moxy attaches a view
     * and no lateinit access can throw.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Keeps the pager's topic and subject and builds its pages: a page is locked when the user's
     * subscription does not open that access code for the subject.
     */
    fun initSubjectAndTopic(topic: Topic?, subject: Subject?) {
        this.topic = topic
        this.subject = subject
        if (topic == null || subject == null) return
        viewState.initialize(
            topic,
            subject,
            topicInteractor.isAllowed,
            !userSubscriptionLevelInteractor.checkAccess(subject, topic.videosAccess),
            !userSubscriptionLevelInteractor.checkAccess(subject, topic.theoryAccess)
        )
    }

    /** The tests button shows for a topic with open tasks, locked when the subscription lacks them. */
    fun setTasksBtn() {
        val topic = topic ?: return
        val visible = topic.hasTasks() && topic.areTasksAccessible(topicInteractor.isAllowed)
        viewState.setTasksBtnVisible(visible)
        if (visible) {
            viewState.setTasksBtnLocked(!userSubscriptionLevelInteractor.checkAccess(subject, topic.tasksAccess))
        }
    }

    /** The locked tests button offers the subscription instead. */
    fun onGoToTestClicked() {
        viewState.showBlockedDialog()
    }

}
