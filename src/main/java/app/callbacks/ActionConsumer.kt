/*
 * Runs one of seventeen callback bodies for RxJava streams, chosen by a case number fixed when the
 * object is built. Each case casts `target` and the emitted value `p0` to the exact types it
 * expects. Some cases store the value in a cache or repository, some complete a waiting emitter,
 * and most pass results or errors to a presenter or view. Because every case casts, a case number
 * paired with the wrong target or value type fails with a cast exception when `accept` runs. Each
 * emission is handled on its own; no state is shared between calls.
 */
package app.callbacks

import app.test.answer.ManualInputAnswerPresenter
import app.banners.LearningBannersConfigRepository
import app.selnodex.SubscriptionChecker
import app.diagnostic.callbacks.DiagnosticListPresenterLambda
import payload.Payload
import app.rateapp2.RateDialogInteractor
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.banners.LearningBannersConfig
import ru.ixviza.androidapp.model.api.learning.test.TestType
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.PeriodIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectTypeModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter
import ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects.PremiumSubjectsPresenter
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer.TasksContainerPresenter
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter
import app.userclasses.ui.PresenterLoadLambda
import app.util2.parseUtcDate
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every case except 2 casts `target` to a non-null type, so for those cases `target` must be
 * non-null and must have the matching type. Case 2 allows a null target.
 */
class ActionConsumer(
    val target: Any?,
    val caseId: Int
) : io.reactivex.functions.Consumer<Any?> {

    /**
     * Depending on the case, `p0` is an emitted result or a `Throwable` from an error path; the
     * case number alone decides which.
     */
    override fun accept(p0: Any?) { 
        // caseId selects the callback to run; target is the object it acts on
        when (caseId) { 0 -> {
        val cache = target as ValueCache
        // `Maybe.just` rejects null, so this case needs a non-null payload. Wrapping the value
        // lets later readers of `cached` replay it as a stream.
        cache.cached = io.reactivex.Maybe.just(p0 as Payload)
 }
 1 -> {
        (target as LearningBannersConfigRepository).cachedConfig =
            p0 as LearningBannersConfig
 }
 2 -> {
        // The cast is to a nullable function type, so a null target skips the callback through
        // `?.invoke` without failing.
        val callback = target as ((Throwable) -> Unit)?
        val throwable = p0 as Throwable
        app.logging.a_2.a.c("Error while getting gifts data: $throwable")
        callback?.invoke(throwable)
 }
 3 -> {
        // `NONE` becomes null, so a dialog that is not shown reports no screen name.
        val it: RateDialogDisplayState? =
            if (!(p0 as RateDialogDisplayState)
                    .equals(
                        RateDialogDisplayState
                            .NONE
                    )
            ) p0 else null
        if (it != null) {
            val ruleId: String? =
                (target as RateDialogInteractor).matchedRuleName
            // When no rule has matched, nothing is reported.
            if (ruleId != null) {
                // For example, rule `weekly` in state `RATE` gives
                // "popup.rateapp.weekly.positive". The `NONE` branch cannot be reached after the
                // filter above, but `when` needs it to cover every state.
                val screenName = StringBuilder("popup.rateapp.").append(ruleId).append(".").append(
                    when (it) {
                        RateDialogDisplayState.DO_YOU_LIKE -> "main"
                        RateDialogDisplayState.RATE -> "positive"
                        RateDialogDisplayState.SEND_FEEDBACK -> "negative"
                        RateDialogDisplayState.NONE -> ""
                    }
                ).toString()
                // `target` is a `val`, so the earlier cast still applies here. The name is pushed
                // into the screen-name relay.
                target
                    .customScreenNameSubjectInteractor
                    .let { (it.observeText() as db.RelayStream<String>).accept(screenName) }
            }
        }
 }
 4 -> {
        val emitter = target as io.reactivex.SingleEmitter<Boolean>
        // Success is signalled only while the subscriber is still attached; a disposed emitter is
        // skipped.
        if (!emitter.isDisposed) {
            emitter.onSuccess(true)
        }
 }
 5 -> {
        val throwable = p0 as Throwable
        app.logging.a_2.a.c("Failed to exec() -> $throwable")
        app.logging.a_2.a.d(throwable)
        (target as SubscriptionChecker.Callback)
            .onError(throwable)
 }
 6 -> {
        val e = p0 as Throwable
        app.logging.a_2.a.d(e)
        (target as InputCodePresenter)
            .viewState
            .openStartingScreen()
 }
 7 -> {
        val throwable = p0 as Throwable
        (target as DiagnosticListPresenter).handleError(
            throwable,
            DiagnosticListPresenterLambda(
                target
            )
        )
 }
 8 -> {
        (target as DiagnosticTaskListPresenter).viewState.onSuccessfullyFinished()
 }
 9 -> {
        val throwable = p0 as Throwable
        (target as LearningPresenter).handleError(throwable)
        app.logging.a_2.a.c("Something went wrong in getSubjects() with $throwable")
 }
 10 -> {
        val triple: Triple<UserSubscriptionLevelsModel, List<SubscriptionSubjectModel>, List<SubjectTypeModel>> =
            p0 as Triple<UserSubscriptionLevelsModel, List<SubscriptionSubjectModel>, List<SubjectTypeModel>>
        // The second list holds the subject models and the third holds the subject types that
        // count as extra.
        val subjectModels: List<SubscriptionSubjectModel> = triple.second
        val extraSubjectModels: List<SubjectTypeModel> = triple.third
        val actualExtraSubjectModels: MutableList<SubscriptionSubjectModel> =
            ArrayList<SubscriptionSubjectModel>()

        // A subject is kept when its `uuid` equals the `subjectTypeId` of some entry in the third
        // list. Order follows the second list, and repeated subjects stay repeated. Example:
        // subjects A (uuid 1) and B (uuid 2) with types {2} give [B].
        val it = subjectModels.iterator()
        while (it.hasNext()) {
            val it2: SubscriptionSubjectModel = it.next()
            var extraModel: SubjectTypeModel? = null
            val it3 = extraSubjectModels.iterator()
            while (true) {
                if (it3.hasNext()) {
                    val e = it3.next()
                    if (e.subjectTypeId == it2.uuid) {
                        extraModel = e
                        break
                    }
                } else {
                    break
                }
            }
            if (extraModel != null) {
                actualExtraSubjectModels.add(it2);
            }
        }

        (target as PremiumSubjectsPresenter)
            .viewState
            .showWantMoreSubjectsButton(
            target.subjectTypesInteractor.hasAllSubjectsPackage()
                .not() && target.subjectTypesInteractor.hasYearlyAllSubjectsPackage().not()
        )
        target.viewState.showContentLoadingView(false)

        // Only the first active level bought as a subscription is used; any later ones are
        // ignored.
        val currentlyActiveModel = triple.first.data.firstOrNull {
            it.purchaseType === UserSubscriptionLevelPurchaseType.SUBSCRIPTION && it.isActive
        }

        if (currentlyActiveModel != null) {
            val parsedDate = currentlyActiveModel.expiredAt.parseUtcDate()
            // If the expiry date cannot be parsed, the subscription info is not set, but the
            // subject section below still runs.
            if (parsedDate != null) {
                val subscriptionDateTo = SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                ).format(parsedDate)
                val period = currentlyActiveModel.period
                // A missing period skips the info entirely, while a period outside the four listed
                // gets an empty title.
                if (period != null) {
                    target.viewState.setSubscriptionInfo(
                        subscriptionDateTo,
                        when (period) {
                            PeriodIdType.ONE_MONTH -> target.stringProvider.getString(R.string.title_monthly_subscription_to)
                            PeriodIdType.ONE_YEAR -> target.stringProvider.getString(R.string.title_yearly_subscription_to)
                            PeriodIdType.SIX_MONTHS -> target.stringProvider.getString(R.string.title_six_month_subscription_to)
                            PeriodIdType.THREE_MONTHS -> target.stringProvider.getString(R.string.title_three_month_subscription_to)
                            else -> ""
                        }
                    )
                }
            }
            // An all-subjects package shows every matched subject. Any other package keeps only
            // subjects whose `code` is in `items`; null `items` keeps none, and then the layout is
            // left untouched.
            if (currentlyActiveModel.subjectPackage === SubjectPackageIdType.ALL_SUBJECTS) {
                target.viewState.showSubscriptionSubjectsLayout(true)
                target.viewState.setSubscriptionSubjects(actualExtraSubjectModels)
            } else {
                val filteredList =
                    actualExtraSubjectModels.filter { currentlyActiveModel.items?.contains((it.code)) == true }
                if (filteredList.isNotEmpty()) {
                    target.viewState.showSubscriptionSubjectsLayout(true)
                    target.viewState.setSubscriptionSubjects(filteredList)
                }
            }
        }

        // Active one-time purchases are collected here, with trials excluded.
        val productsListIds = triple.first.data
            .filter {
                it.purchaseType === UserSubscriptionLevelPurchaseType.NON_SUBSCRIPTION
                        && it.type !== UserSubscriptionLevelType.TRIAL
                        && it.isActive
            }

        // The set removes subjects that several products grant. `mutableSetOf` keeps insertion
        // order, so the final list follows the order of the products.
        val productSubjects = mutableSetOf<SubscriptionSubjectModel>()
            .apply {
                productsListIds.forEach {
                    // The date is set once per product with a parseable expiry, so the last such
                    // product decides the date shown.
                    it.expiredAt.parseUtcDate()?.let { expiredDate ->
                        target.viewState.setProductSubjectsDateTo(
                            SimpleDateFormat(
                                "dd.MM.yyyy",
                                Locale.getDefault()
                            ).format(expiredDate)
                        )
                    }

                    if (it.subjectPackage === SubjectPackageIdType.ALL_SUBJECTS) {
                        addAll(actualExtraSubjectModels)
                    } else {
                        actualExtraSubjectModels.forEach { subjectItem ->
                            subjectItem.takeIf { subjectItem ->
                                it.items?.contains(subjectItem.code) == true
                            }?.let {
                                add(it)
                            }
                        }
                    }
                }
            }.toList()

        // With no product subjects, the product layout is not shown.
        if (productSubjects.isNotEmpty()) {
            target.viewState.showProductSubjectsLayout(true)
            target.viewState.setProductsSubjects(productSubjects)
        }
 }
 11 -> {
        (target as SubjectPresenter)
        // The first element of the pair is the video list. The second is not used here.
        val p = p0 as Pair<*, *>
        target.viewState.showVideosShimmer(false)
        target.viewState.showVideosContainer(true)
        target.viewState.showVideoList(p.first as List<Nothing>)
 }
 12 -> {
        (target as ManualInputAnswerPresenter).isAnswerSubmitted = false
        target.updateActionButton()
 }
 13 -> {
        (target as TasksContainerPresenter)
        val testModel = p0 as TestModel
        // Only the two initial-survey test types save the diagnostic code, and only when the test
        // has properties.
        if (testModel.type === TestType.INITIAL_SURVEY_5_7 ||
            testModel.type === TestType.INITIAL_SURVEY_8_11
        ) {
            app.logging.a_2.a.a("Model expected to have code")
            val properties = testModel.properties
            if (properties != null) {
                target.diagnosticInteractor
                    .save(properties.code, testModel.diagnosticUuid ?: "")
                app.logging.a_2.a.a("Code ${properties.code} was saved for uuid = ${testModel.diagnosticUuid}")
            }
        }
        // The next task is always shown from index 0, whatever the test type.
        target.viewState.showNextTask(testModel, 0)
 }
 14 -> {
        (target as TopicTaskListPresenter).viewState.showLoading(true)
 }
 15 -> {
        (target as TrainersListPresenter).viewState.setLoading(true)
 }
 16 -> {
        (target as UserClassesFragment)
        // If the onboarding chat config fails to load, the fragment navigates back.
        val throwable = p0 as Throwable
        app.logging.a_2.a.c("Error while loading onboarding chat config: $throwable")
        target.navigateBack()
 }
 else -> {
        // Every case number outside 0 to 16, negative ones included, lands here and needs a
        // `UserClassesPresenter` target.
        val error = p0 as Throwable
        (target as UserClassesPresenter)
        app.logging.a_2.a.d(error)
        // The error handler receives a reference to the `invoke` of a load lambda built around the
        // presenter.
        target.handleError(error, PresenterLoadLambda(target)::invoke)
 } }
    }
}
