/*
 * Loads the subjects a user may buy and keeps only those that the paywall config lists for the
 * user's class. The kept subjects are sorted by the paywall's order and pushed to a SubjectsView.
 * Later, setSubjectCount sets the selection limit and picks out subjects whose code is among the
 * user's current subscription items. The subjects field links the two steps: setSubjectCount
 * filters whatever list the load has produced so far. If the count arrives before loading
 * succeeds, the bought selection it sends is empty.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects

import app.cache.UserClassStore
import app.payment.config.BuyScreenConfigSource
import holder.AppComponentHolder
import io.reactivex.Single
import app.pricing.SubjectsConfigurationStore
import app.presentation.subjects.SubjectsView
import app.subscription.UserSubscriptionLevelInteractor
import app.presentation.subjects.SubjectOrderComparator
import app.repository.SubscriptionRepository
import io.reactivex.functions.Function3
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel
import app.util2.asyncSingle
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

class SelectSubjectsPresenter : BaseMvpPresenter<SubjectsView>() {

    @Inject
    lateinit var subscriptionSubjectsInteractor: SubscriptionRepository

    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    @Inject
    lateinit var userClassCache: UserClassStore

    @Inject
    lateinit var subjectsInteractor: SubjectsConfigurationStore

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    /**
     * Empty until the load succeeds, and it stays empty after an error.
     */
    var subjects: List<SelectSubjectModel> = emptyList()

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun onFragmentViewCreated() {
        // All three sources must succeed. Any error is printed and shown, and subjects stays empty. The
        // paywall params are those of the user's class (or the default ones); a subject is offered
        // only when they hold its subject type, and the types' order sorts the list.
        Single.zip(
            subscriptionSubjectsInteractor.getSubscriptionSubjects(),
            buyScreenSubjectParamsConfigInteractor.config,
            userClassCache.get(null),
            Function3 { subscriptionLevels: List<SubscriptionSubjectModel>, params: BuyScreenSubjectParamsConfig, userClass: UserClass ->
                Triple(subscriptionLevels, params, userClass)
            }
        ).asyncSingle().subscribe(
            { (subscriptionLevels, params, userClass) ->
                // Only the subjects available for the user's class are offered
                val paywall = params.paywalls.firstOrNull { userClass.uuid == it.classId || it.isDefault == true }
                // The first paywall that matches the class or is default wins, so a default
                // paywall listed before the class's own one is chosen. For example, with subjects
                // whose uuids are A, B and C, and paywall types A (order 2) and C (order 1), B is
                // dropped and A and C carry those orders into the sort. With no paywall, the list
                // is empty.
                subjects =
                    subscriptionLevels
                        .mapNotNull { subject ->
                            paywall?.subjectTypes?.firstOrNull { it.subjectTypeId == subject.uuid }?.let { type ->
                                SelectSubjectModel(subject.id, subject.uuid, subject.name, subject.code, subject.icon, subject.visible, type.order)
                            }
                        }
                        .sortedWith(SubjectOrderComparator<SelectSubjectModel>())
                viewState.setSubjects(subjects)
            },
            { it.printStackTrace(); handleError(it) }
        ).disposeOnDestroy()
    }

    fun setSubjectCount(count: Int) {
        // The limit goes to the view before any pre-selection is sent.
        viewState.setSubjectsCount(count)
        val alreadyBoughtSubjects = ArrayList<SelectSubjectModel>()
        val codes = userSubscriptionLevelInteractor.getSubscriptionItems()
        // With no subscription items, nothing is selected and the fragment's listener is not
        // called.
        if (codes.isNotEmpty()) {
            // Subjects are matched by code and keep their sorted order. A code with no matching
            // subject is simply skipped.
            subjects.filterTo(alreadyBoughtSubjects) { codes.contains(it.code) }
            viewState.selectAlreadyBoughtSubjects(alreadyBoughtSubjects)
        }
    }
}
