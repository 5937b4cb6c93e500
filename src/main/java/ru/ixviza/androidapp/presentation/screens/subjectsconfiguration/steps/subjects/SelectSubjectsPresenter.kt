package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects

import app.cache.UserClassStore
import app.payment.config.BuyScreenConfigSource
import holder.AppComponentHolder
import io.reactivex.Single
import app.pricing.SubjectsConfigurationStore
import app.pricing.SubscriptionLevelsSource
import app.presentation.subjects.SubjectsView
import subscription.UserSubscriptionLevelInteractor
import app.util2.asyncSingle
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

class SelectSubjectsPresenter : BaseMvpPresenter<SubjectsView>() {

    @Inject
    lateinit var subscriptionSubjectsInteractor: SubscriptionLevelsSource

    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    @Inject
    lateinit var userClassCache: UserClassStore

    @Inject
    lateinit var subjectsInteractor: SubjectsConfigurationStore

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    var subjects: List<SelectSubjectModel> = emptyList()

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun onFragmentViewCreated() {
        // All three sources must succeed. Any error is only printed, and subjects stays empty. A
        // level with studyClasses "9,10,11" matches class 10. Entries are compared whole, so one
        // written as " 10" would not match.
        Single.zip(
            subscriptionSubjectsInteractor.subscriptionSubjectsRepository.getSubjects(),
            buyScreenSubjectParamsConfigInteractor.config,
            userClassCache.get(null),
            { subscriptionLevels, params, userClass ->
                Triple(subscriptionLevels, params, userClass)
            }
        ).asyncSingle().subscribe(
            { (subscriptionLevels, _, userClass) ->
                // Only the subjects available for the user's class are offered
                subjects =
                    subscriptionLevels
                        .filter { it.studyClasses.split(",").contains(userClass.toString()) }
                viewState.setSubjects(subjects)
            },
            { it.printStackTrace() }
        ).disposeOnDestroy()
    }

    /**
     * This uses the subjects loaded so far. If it runs before loading finishes, the count is set
     * but nothing is preselected.
     */
    fun setSubjectCount(count: Int) {
        viewState.setSubjectsCount(count)
        val alreadyBoughtSubjects = ArrayList<SelectSubjectModel>()
        val codes = userSubscriptionLevelInteractor.getSubjectCodes()
        // With no codes, the view is not called. With codes but no matching subject, it gets an
        // empty list.
        if (codes.isNotEmpty()) {
            subjects.filterTo(alreadyBoughtSubjects) { codes.contains(it.code) }
            viewState.selectAlreadyBoughtSubjects(alreadyBoughtSubjects)
        }
    }
}
