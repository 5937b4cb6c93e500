/*
 * Bundles many unrelated callback roles into one class and picks the behaviour from the integer
 * kind given at construction. The roles cover RxJava Consumer, Function, BiFunction and
 * MaybeOnSubscribe, a listener-event invoke, a window-insets listener and a chat image loader.
 * Each entry point casts target to the type its kind expects, so a mismatched target and kind pair
 * fails with ClassCastException only when that method is called. The same kind means different
 * things in different methods: kind 0 in accept() assigns a field, while kind 0 in apply() builds
 * a whole campaign stream. That stream builder creates further MultiCallback instances of kinds 0
 * and 4 to serve as its cache updater and as its Task-to-Maybe adapters.
 */
package app.callbacks

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import app.chat.ChatImageLoader
import chat.ChatMessage
import app.config.ChatConfigReader as RemoteConfigReader
import app.db.dao.ItemsDao
import app.deeplink.DeepLinkCanceledListener
import app.deeplink.DeepLinkFailureListener
import app.deeplink.DeepLinkSuccessListener
import app.error2.ErrorConsumer
import app.error2.ErrorHandler as ErrorEngine
import app.error2.ErrorThresholdConsumer as ErrorSavedConsumer
import content.ContentSection as StorageImageFolder
import app.logging.AppLog
import app.mapping.ResponseMapper
import app.deeplink.DeepLinkEngine as QrCodeActivationHandler
import app.repository.LearningRepository
import purchase.PurchaseInteractor as PurchaseStatusSender
import app.test.view.RefreshTaskListAction as TopicTaskListErrorAction
import app.userclass.FreemiumConfigProvider as FreemiumClassesConfigInteractor
import auth.AuthInteractor as UserDataSource
import app.util2.mapList
import app.callbacks.a1_2
import app.callbacks.a2_2
import app.callbacks.b1_2
import app.callbacks.c1_2
import app.callbacks.g_2
import app.callbacks.h_2
import app.callbacks.l0_2
import app.callbacks.p0_2
import app.callbacks.q0_2
import app.callbacks.r1_2
import app.callbacks.s0_2
import app.callbacks.u0_2
import app.callbacks.v0_2
import app.callbacks.v1_2
import app.callbacks.v_2
import app.callbacks.z0_2
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import java.util.Date
import java.util.Objects
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.db.ErrorEntity
import ru.ixviza.androidapp.model.domain.auth.UserData
import ru.ixviza.androidapp.model.domain.errorengine.ErrorHandlerSettingsType
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.domain.userclass.FreemiumClassesConfig
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.about.AboutPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataPresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment
import ru.ixviza.androidapp.presentation.screens.gifts.choosesubject.ChooseTalveRixBottomSheetPresenter
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNameFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

// One class serving many callbacks; kind selects which behaviour each instance provides.
@Suppress("UNCHECKED_CAST")
class MultiCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    c4.s_2.a_2,
    ViewUtils.OnApplyWindowInsetsListener,
    io.reactivex.MaybeOnSubscribe<Any?>,
    h1.b_2,
    io.reactivex.functions.BiFunction<Any?, Any?, Any?>,
    ChatImageLoader {

    /**
     * Loads the image named by rec into view through Glide, which ties the request to the
     * fragment's lifecycle, and shows a grey placeholder while it loads; a null rec leaves the
     * view untouched, with no placeholder set.
     */
    override fun loadOnboardingImage(view: ImageView, rec: String?) {
        val fragment = target as OnboardingChatFragment
        if (rec != null) {
            com.bumptech.glide.Glide.with(fragment)
                .load(fragment.firebaseStorageImageReferenceInteractor.create(StorageImageFolder.ONBOARDING, rec))
                .placeholder(ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.grey_1)))
                .into(view)
        }
    }

    /**
     * Dispatches on kind; any kind outside 0 to 17 falls to the final branch, which casts target
     * to UserClassesPresenter.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // This is the branch the kind-0 stream builder in apply() relies on: it stores the
            // received value in field d of the cache client.
            0 -> (target as h_2).d = value as m8.e_2
            // Completes the Task backing this source with the value;
            // TaskCompletionSource.setResult throws IllegalStateException if the task is already
            // complete.
            1 -> (target as com.google.android.gms.tasks.TaskCompletionSource<Any?>).setResult(value)
            // The incoming value is ignored; every call assigns an empty Maybe.
            2 -> (target as v1_2).c = io.reactivex.Maybe.empty<r1_2>()
            3 -> {
                val source = target as UserDataSource
                val data = value as UserData
                AppLog.debug("Saving user data: $data")
                // The full user data object is written to the debug log before it is saved to
                // preferences.
                source.userPreferences.updateFromUserData(data)
            }
            4 -> {
                val engine = target as ErrorEngine
                val type = value as ErrorHandlerSettingsType
                // Entity creation and the lastErrorTimes lookup happen under the engine's monitor,
                // so two concurrent reports cannot interleave them.
                synchronized(engine) {
                    val entity = ErrorEntity(type = type.errorType, dateInMills = Date().time)
                    val insert = engine.errorDao.insert(entity)
                    val errorDao = engine.errorDao
                    val errorType = type.errorType
                    // Errors count from the last report of their type; a type never reported counts
                    // from 0L.
                    val lastReported = engine.lastErrorTimes[type.errorType] ?: 0L
                    // The query is chained with andThen, so it starts only after the insert
                    // completes; it uses lastReported as the lower bound for errors of this type,
                    // and the result passes through SORT_ENTITIES.
                    val single = insert.andThen(errorDao.getByTypeAfter(errorType, lastReported)).map(LoggingMappers.SORT_ENTITIES)
                    val onSaved = ErrorSavedConsumer(type, engine, entity)
                    // ErrorSavedConsumer gets the queried list together with the type and the new
                    // entity; a failure of either the insert or the query goes to
                    // ErrorConsumer.LOGGER instead.
                    single.subscribe(onSaved as io.reactivex.functions.Consumer<Any>, ErrorConsumer.LOGGER as io.reactivex.functions.Consumer<Throwable>)
                }
            }
            // Fails the Single with the received value, which must be a Throwable or the cast
            // throws first.
            5 -> (target as io.reactivex.SingleEmitter<*>).onError(value as Throwable)
            6 -> {
                val handler = target as QrCodeActivationHandler
                // The state is set before the callback runs, so onFinish already sees LOADED (2), and
                // pendingParams is cleared only after the callback returns, so the callback can
                // still read them.
                handler.state = 2
                handler.onFinish?.invoke()
                handler.pendingParams.clear()
            }
            // Kinds 7, 10, 11, 14 and 15, and the final fallback, switch a loading indicator on
            // and ignore value; kind 9 switches one off.
            7 -> (target as PopularVideoListPresenter).viewState.setLoading(true)
            8 -> {
                val presenter = target as AboutPresenter
                presenter.copyToClipboard(io.reactivex.Single.just(value as String))
                // The view is notified only after the copy starts; if it throws, the toast is
                // skipped.
                presenter.viewState.showFbIdCopiedToast()
            }
            9 -> (target as InputCodePresenter).viewState.showLoading(false)
            10 -> (target as InputUserDataPresenter).viewState.showLoading(true)
            11 -> (target as ChooseTalveRixBottomSheetPresenter).viewState.showLoading(true)
            12 -> {
                val fragment = target as EditNameFragment
                // Five or more collected taps open the logs screen; a shorter list does nothing here.
                if ((value as List<*>).size >= 5) {
                    fragment.presenter.viewState.openLogsScreen()
                }
            }
            13 -> {
                val fragment = target as TopicsSearchFragment
                val sequence = value as CharSequence
                // An empty query skips the presenter and shows only the empty view, hiding the
                // count, the not-found text and the results list; any non-empty text, including
                // whitespace, goes to search.
                if (sequence.isEmpty()) {
                    fragment.binding.topicsSearchCountTv.visibility = View.GONE
                    fragment.binding.topicsSearchNotFoundTv.visibility = View.GONE
                    fragment.binding.topicsSearchEmptyView.visibility = View.VISIBLE
                    fragment.binding.topicsSearchRv.visibility = View.GONE
                } else {
                    fragment.presenter.search(sequence.toString())
                }
            }
            14 -> (target as TopicListPresenter).viewState.setLoading(true)
            15 -> (target as SubjectsPaymentPresenter).viewState.showPayLoadingView(true)
            16 -> {
                val presenter = target as TopicTaskListPresenter
                // The error is handed to the presenter together with a TopicTaskListErrorAction
                // bound to the same presenter.
                presenter.handleError(value as Throwable, TopicTaskListErrorAction(presenter))
            }
            17 -> {
                val presenter = target as TrainersListPresenter
                val trainers = value as List<Trainer>
                // Loading is cleared before the items are built, so the indicator hides even when
                // the resulting list is empty.
                presenter.viewState.setLoading(false)
                // With a subject selected, only that subject's trainers are shown, with no header;
                // otherwise each subject is followed by its trainers, in the order subjects first
                // appear. For example, trainers A(s1), B(s2), C(s1) become s1, A, C, s2, B.
                val items: List<Any> = if (presenter.subject != null) {
                    trainers.filter { it.subject.uuid == presenter.subject?.uuid }
                } else {
                    val result = ArrayList<Any>()
                    // distinctBy keeps the first Subject instance seen for each uuid, and that
                    // instance becomes the header.
                    val subjects = trainers.map { it.subject }.distinctBy { it.uuid }
                    for (subject in subjects) {
                        val subjectTrainers = trainers.filter { it.subject.uuid == subject.uuid }
                        if (subjectTrainers.isNotEmpty()) {
                            result.add(subject)
                            result.addAll(subjectTrainers)
                        }
                    }
                    result
                }
                presenter.viewState.showItems(items)
            }
            else -> (target as UserClassesPresenter).viewState.setContentLoading(true)
        }
    }

    /**
     * Maps value according to kind; any kind past 6 treats target as a message list and value as a
     * Long index.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> {
                val streamManager = target as c1_2
                val event = value as String
                val cacheClient = streamManager.c
                // The cache is tried first; if it completes empty, storedCampaigns is read, and on
                // success it is written back into cacheClient by a kind-0 MultiCallback.
                val cachedCampaigns = io.reactivex.Maybe.fromCallable(x6.c_2(cacheClient, 1))
                val storedCampaigns = cacheClient.a.a(m8.e_2.G())
                val cacheUpdater = MultiCallback(cacheClient, 0)
                val emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any?>()
                val emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
                val storedAndCached = storedCampaigns.doOnSuccess(cacheUpdater).doOnError(emptyConsumer).doOnComplete(emptyAction)
                val cacheOrStorage = cachedCampaigns.switchIfEmpty(storedAndCached)
                val validCampaigns = cacheOrStorage.filter(i2.w_2(cacheClient, 2))
                val withCacheHandling = validCampaigns.doOnSuccess(emptyConsumer).doOnError(g_2(cacheClient, 0)).doOnComplete(emptyAction)
                val loggedCampaigns = withCacheHandling.doOnSuccess(z0_2.b).doOnError(emptyConsumer).doOnComplete(emptyAction)
                // onErrorResumeNext(empty) swallows any error in the cache path, so a failing
                // cache falls through to the service exactly like an empty one.
                val cacheSource = loggedCampaigns.doOnSuccess(emptyConsumer).doOnError(a1_2.b).doOnComplete(emptyAction).onErrorResumeNext(io.reactivex.Maybe.empty())
                val cacheSaver = l0_2(streamManager, 0)
                val campaignFilter = v_2(streamManager, 1)
                val triggerHandler = q0_2(streamManager, event, 0)
                val campaignProcessor = s0_2(streamManager, event, campaignFilter, triggerHandler)
                val storedImpressions = streamManager.g.a()
                // Impressions fall back to the same default both when storage has none and when
                // reading them fails, so the service fetch always gets an impressions value.
                val impressions = storedImpressions.doOnSuccess(emptyConsumer).doOnError(b1_2.b).doOnComplete(emptyAction)
                    .defaultIfEmpty(m8.b_2.D())
                    .onErrorResumeNext(io.reactivex.Maybe.just(m8.b_2.D()))
                val installationIdTask = streamManager.m.getId()
                // Kind 4 routes to subscribe(), which attaches both listeners of the wrapped task to the
                // emitter; the token task below is wrapped the same way.
                val installationId = io.reactivex.Maybe.create(MultiCallback(installationIdTask, 4))
                val installationTokenTask = streamManager.m.a()
                val installationToken = io.reactivex.Maybe.create(MultiCallback(installationTokenTask, 4))
                val zipper = io.reactivex.internal.functions.Functions.toFunction(androidx.constraintlayout.core.state.a_2.f)
                val installationSources = arrayOf<io.reactivex.MaybeSource<Any?>>(installationId, installationToken)
                // zipArray emits only when both the installation id and the token succeed; if
                // either completes empty or fails, the zipped Maybe does the same.
                val zippedInstallation = io.reactivex.Maybe.zipArray(zipper, *installationSources)
                val scheduler = streamManager.f.a
                // A null scheduler throws NullPointerException here, before the stream is
                // assembled further.
                Objects.requireNonNull(scheduler, "scheduler is null")
                val installationData = zippedInstallation.observeOn(scheduler)
                val serviceFetcher = p0_2(streamManager, installationData, 0)
                val settings: a2_2 = streamManager.k
                val campaigns: io.reactivex.Flowable<*>
                // settings.c decides which condition applies: when c is true, the service fetch is
                // forced only for the ON_FOREGROUND event; when c is false, it is forced whenever
                // settings.b is true. For example, c false and b false takes the cache path.
                if (if (settings.c) event == "ON_FOREGROUND" else settings.b) {
                    c0.q_2.m(
                        String.format(
                            "Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                            streamManager.k.b, streamManager.k.c
                        )
                    )
                    // On the forced path, the fetched result goes straight to processing, with no
                    // cache read and no cache write.
                    val fetched = impressions.flatMap(serviceFetcher)
                    val processed = fetched.flatMap(campaignProcessor)
                    // Uses the fused Flowable when the Maybe supports fusion and toFlowable
                    // otherwise; either way it emits at most one item.
                    campaigns = if (processed is io.reactivex.internal.fuseable.FuseToFlowable<*>) processed.fuseToFlowable() else processed.toFlowable()
                } else {
                    c0.q_2.k("Attempting to fetch campaigns using cache")
                    val fetched = impressions.flatMap(serviceFetcher)
                    // On this path, service results are saved through cacheSaver, and the service
                    // is reached only when the cache source produced nothing.
                    val savedToCache = fetched.doOnSuccess(cacheSaver).doOnError(emptyConsumer).doOnComplete(emptyAction)
                    val cacheOrService = cacheSource.switchIfEmpty(savedToCache)
                    val processed = cacheOrService.flatMap(campaignProcessor)
                    campaigns = if (processed is io.reactivex.internal.fuseable.FuseToFlowable<*>) processed.fuseToFlowable() else processed.toFlowable()
                }
                campaigns
            }
            1 -> (target as ResponseMapper).map(value as List<*>)
            2 -> {
                val sender = target as PurchaseStatusSender
                val purchaseStatuses = value as List<*>
                AppLog.debug("Will send ${purchaseStatuses.size} events")
                // The callable Completable built from the statuses runs first;
                // repository.updatePurchaseStatuses is subscribed only after it completes, and a
                // null user id is sent as an empty string.
                val saveStatuses: io.reactivex.Completable = io.reactivex.Completable.fromCallable(x6.d_2(purchaseStatuses, 2))
                val repository = sender.purchaseRepository
                val userId = sender.userUuidInteractor.description
                val sendStatuses: io.reactivex.Completable = saveStatuses.andThen(repository.updatePurchaseStatuses(userId ?: "", purchaseStatuses as List<ru.ixviza.androidapp.model.domain.profile.PurchaseStatus>))
                sendStatuses
            }
            // Returns the DAO's insert result for the whole list so the caller can chain on it.
            3 -> (target as ItemsDao).insertAll(value as List<*>)
            4 -> {
                val repository = target as app.repository.TrainerRepository2
                (value as List<Nothing>).mapList(repository.topicResponseToModelMapper)
            }
            5 -> {
                // An empty subjectUuid disables filtering and returns every trainer; any other
                // value keeps only trainers whose subject uuid matches exactly.
                val subjectUuid = target as String
                var trainers = value as List<Trainer>
                if (subjectUuid != "") {
                    trainers = trainers.filter { it.subject.uuid == subjectUuid }
                }
                trainers
            }
            6 -> {
                val interactor = target as FreemiumClassesConfigInteractor
                // Reads the "FreemiumClasses" key under the current remote config suffix.
                val configJson = RemoteConfigReader.readConfigJson(value as f8.a_2, "FreemiumClasses", interactor.remoteConfigSuffixInteractor)
                AppLog.debug("Freemium classes config JSON: $configJson")
                // Malformed JSON makes Gson throw JsonSyntaxException, which fails the surrounding
                // stream.
                val config: FreemiumClassesConfig = interactor.gson.fromJson(configJson, FreemiumClassesConfig::class.java)
                config
            }
            else -> {
                val messages = target as List<ChatMessage>
                // The Long index is narrowed with toInt(); a position outside the list throws
                // IndexOutOfBoundsException. For example, 2L on a three-message list returns the
                // third message.
                messages[(value as Long).toInt()]
            }
        }
    }

    /**
     * Kind 4 expects target to be a play-services Task; every other kind expects a Uri.
     */
    override fun subscribe(emitter: io.reactivex.MaybeEmitter<Any?>) {
        when (kind) {
            4 -> {
                val task = target as com.google.android.gms.tasks.Task<Any?>
                // Both listeners are added without an executor, so Play services calls them on the
                // main thread; they pass the task's outcome on to the emitter.
                task.addOnSuccessListener(v0_2(emitter))
                task.addOnFailureListener(u0_2(emitter))
            }
            else -> {
                val uri = target as Uri
                // The Uri result gets separate success, cancel and failure listeners, so a
                // cancelled lookup also reaches the emitter instead of leaving the Maybe pending.
                q6.a_2.a().b(uri)
                    .addOnSuccessListener(DeepLinkSuccessListener(emitter, 0))
                    .addOnCanceledListener(DeepLinkCanceledListener(emitter))
                    .addOnFailureListener(DeepLinkFailureListener(emitter, 0))
            }
        }
    }

    /**
     * Ignores kind. Marks each subject as pinned when its code appears in the second list and
     * returns the same list instance with its Subject objects changed in place; a subject missing
     * from pinnedSubjects is set to unpinned. For example, codes math and bio with pinned bio give
     * math false and bio true.
     */
    override fun apply(first: Any, second: Any): Any {
        val subjects = first as List<Subject>
        val pinnedSubjects = second as List<*>
        subjects.map {
            it.isPinned = pinnedSubjects.contains(it.code)
        }
        return subjects
    }

    /**
     * Called once per listener; kind 1 passes a value read from the owner's enclosing instance to
     * c0, and every other kind calls h() on the listener.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            1 -> {
                val owner = target as i2.i0_2.b_2
                (listener as i2.u1_2.c_2).c0(owner.`this$0`.O)
            }
            else -> (listener as j2.b_2).h()
        }
    }

    /**
     * Ignores kind and passes the view, insets and initial padding to SearchView's helper, using
     * the SearchView held in target.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding,
    ): WindowInsetsCompat =
        SearchView.a(target as SearchView, view, insets, initialPadding)
}
