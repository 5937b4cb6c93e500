/*
 * Holds the state of one topic's theory page for TopicTheoryFragment. The fragment sets topic and
 * subject, reads loaded and completed to decide whether to load completion, and sets completed
 * once that load finishes. Web resource errors go to the base presenter's handleError. On detach,
 * reading progress is reported through LearningInteractor only when the topic is completed and the
 * progress is above zero.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.theory

import android.webkit.WebResourceError
import holder.AppComponentHolder
import auth.AuthInteractor
import app.error2.ErrorTypeCallback
import app.gift2.GiftEngine
import app.learning2.LearningInteractor
import app.learning2.TopicTheoryUrlSource
import app.subscription.UserSubscriptionLevelInteractor
import javax.inject.Inject
import moxy.InjectViewState
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import theory.view.TheoryView

@InjectViewState
class TopicTheoryPresenter : BaseMvpPresenter<TheoryView>() {

    @Inject
    lateinit var learningInteractor: LearningInteractor

    @Inject
    lateinit var theoryUrlInteractor: TopicTheoryUrlSource

    @Inject
    lateinit var authInteractor: AuthInteractor

    @Inject
    lateinit var errorEngine: ErrorTypeCallback

    @Inject
    lateinit var resourceProvider: GiftEngine

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    var topic: Topic? = null
    var subject: Subject? = null

    var completed = false
    var loaded = false

    var readingProgress = 0f

    init {
        AppComponentHolder.appComponent.inject(this)
    }


    fun handleWebResourceError(e: WebResourceError) = handleError(e)

    /**
     * The report runs before super.detachView; a null topic, zero progress or an uncompleted topic
     * sends nothing.
     */
    override fun detachView(view: TheoryView) {
        if (completed && readingProgress > 0) {
            topic?.also {
                learningInteractor.trackProgress(it.uuid, readingProgress)
            }
        }
        super.detachView(view)
    }
}
