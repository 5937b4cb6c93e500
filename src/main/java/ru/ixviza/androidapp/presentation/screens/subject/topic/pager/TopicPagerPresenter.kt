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

}
