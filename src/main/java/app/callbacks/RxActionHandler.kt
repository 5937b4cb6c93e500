/*
 * Collects many small reactive callbacks in one class that is both a Consumer and a Function,
 * picking the behaviour by id and working on the single captured owner. As a Consumer, branches
 * cache fetched configs on repositories, insert trainer rows in the background, forward an error
 * to a SingleEmitter, refresh subscription status at most every five minutes, and drive presenters
 * by showing lists, pacing onboarding chat messages, passing errors to handleError with a retry
 * action and loading a subject's banner. As a Function, branches return the owner, parse the
 * learning banners config, update the user class or map entity lists. Owner and element types are
 * fixed per id and cast without checks.
 */
package app.callbacks

import app.banners.LearningBannersConfigRepository
import app.banners.SubjectBannersConfigRepository
import app.config.ChatConfigReader
import app.diagnostic.callbacks.DiagnosticView as DiagnosticListView
import app.diagnostictasks.DiagnosticTaskRetryAction
import app.gift2.GiftConfigRepository
import app.learning2.AdditionalPurchaseConfigRepository
import logsview.LogsView
import ru.ixviza.androidapp.presentation.screens.main.SyncStatusListener as MainRetryAction
import app.learning.view.LearningView as PopularVideoListView
import app.learning.view.PresenterTask as ViewStateAction
import app.repository.BlackListBannerRepositoryImpl
import app.repository.TrainerRepository2
import app.learning.view2.SubjectResultConsumer as SubjectBannerConsumer
import app.subject.SubjectBannerSelector
import app.subscription3.SubscriptionManager
import app.task.TaskRetryAction
import app.userclass.UserClassUpdateSource
import app.util2.asyncObservable
import app.util2.asyncSingle
import app.util2.mapList
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.schedulers.Schedulers
import ru.ixviza.androidapp.model.db.TrainerEntity
import ru.ixviza.androidapp.model.db.banners.BlackListBannerEntity
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import app.learning.view.LearningView as VideoListView
import app.ui.misc.PlayerView2 as VideoPlayerView
import app.videoplayer.VideoRetryAction
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.ixviza.androidapp.model.api.banners.LearningBannersConfig
import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoPresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter
import ru.ixviza.androidapp.presentation.screens.main.MainPresenter
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter
import java.net.UnknownHostException
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Обработчик элемента в реактивной цепочке с одним захваченным значением.
 * Конкретное действие выбирается по [id].
 */
class RxActionHandler(@JvmField val owner: Any?, @JvmField val id: Int) : Consumer<Any?>, Function<Any?, Any?> {

    /**
     * Branches 6, 10 and 14 ignore t, so any element merely triggers them.
     */
    override fun accept(t: Any?) {
        when (id) {
            0 -> {
                val content = owner as l8.b_2
                val impressed = t as Boolean?
                if (p.b_2.a(content.F(), 1)) {
                    c0.q_2.m(String.format("Already impressed campaign %s ? : %s", content.I().D(), impressed))
                } else if (p.b_2.a(content.F(), 2)) {
                    c0.q_2.m(String.format("Already impressed experiment %s ? : %s", content.D().D(), impressed))
                }
            }
            1 -> {
                // These three branches only cache the emitted value on the repository, replacing
                // whatever was stored before.
                val repository = owner as SubjectBannersConfigRepository
                repository.bannersResponse = t as SubjectBannersResponse
            }
            2 -> {
                val repository = owner as GiftConfigRepository
                repository.giftConfig = t as GiftConfig
            }
            3 -> {
                val repository = owner as AdditionalPurchaseConfigRepository
                repository.cachedConfig = t as AdditionalPurchasePopupConfig
            }
            4 -> {
                val repository = owner as TrainerRepository2
                val responses = t as List<*>
                val dao = repository.trainerDao
                // The insert is subscribed on the io scheduler without callbacks, so this consumer
                // returns before the rows are written and never sees the outcome.
                dao.insert(responses as List<TrainerEntity>).subscribeOn(Schedulers.io()).subscribe()
            }
            5 -> {
                val emitter = owner as SingleEmitter<*>
                val error = t as Throwable
                // The throwable goes to the captured emitter, so the Single behind that emitter
                // ends with this error.
                emitter.onError(error)
            }
            6 -> {
                val manager = owner as SubscriptionManager
                // startedCount above stoppedCount means an activity is still started. With
                // lastCheckedAt at 1,000,000 ms, a tick at 1,200,000 is skipped because 1,000,000
                // is not below 900,000, while a tick at 1,400,000 runs because it is below
                // 1,100,000.
                val tracker = manager.activityCounter
                // Статус обновляется не чаще одного раза в 5 минут
                if (tracker.startedCount > tracker.stoppedCount &&
                    manager.lastCheckedAt < System.currentTimeMillis() - 300000L
                ) {
                    app.logging.a_2.a.a("Will update status")
                    // The timestamp is set before subscribeStatus starts, so ticks arriving while
                    // the request is in flight are already throttled.
                    manager.lastCheckedAt = System.currentTimeMillis()
                    manager.subscribeStatus({ app.logging.AppLog.debug("Subscription synced: $it") }, { app.logging.AppLog.error(it) })
                }
            }
            7 -> {
                val presenter = owner as PopularVideoListPresenter
                val videos = t as List<*>
                val viewState: VideoListView = presenter.viewState as PopularVideoListView
                viewState.showItems(videos as List<VideoModel>)
            }
            8 -> {
                val presenter = owner as VideoPresenter
                val error = t as Throwable
                app.logging.a_2.a.d(error)
                (presenter.viewState as VideoPlayerView).showLoading(false)
                presenter.handleError(error, VideoRetryAction(presenter))
            }
            9 -> {
                val presenter = owner as OnboardingChatPresenter
                val messages = t as List<*>
                // Сообщения выводятся по одному с интервалом 2,5 секунды
                val ticks = Observable.intervalRange(0, messages.size.toLong(), 0, 2500, TimeUnit.MILLISECONDS)
                val asyncTicks = ticks.asyncObservable()
                // Each index is mapped by CapturedValueHandler holding the list and passed to
                // OwnerHandler id 7; ON_ERROR_MISSING hands any error to RxJavaPlugins as an
                // OnErrorNotImplementedException.
                asyncTicks.map(CapturedValueHandler(messages, 7))
                    .subscribe(OwnerHandler(presenter, 7), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            }
            10 -> {
                val presenter = owner as DiagnosticListPresenter
                (presenter.viewState as DiagnosticListView).setLoading(true)
            }
            11 -> {
                val presenter = owner as DiagnosticTaskListPresenter
                val error = t as Throwable
                presenter.handleError(error, DiagnosticTaskRetryAction(presenter))
            }
            12 -> {
                val presenter = owner as LearningPresenter
                val error = t as Throwable
                presenter.handleError(error)
                app.logging.a_2.a.c("Error while loading learning banners: $error")
            }
            13 -> (owner as LogsView).showLogs(t as String)
            14 -> {
                val presenter = owner as MainPresenter
                // Without a connection the presenter gets an UnknownHostException, the type a
                // failed host lookup throws, with MainRetryAction, and syncStatus is not
                // attempted.
                if (presenter.connectionState.isConnected()) {
                    presenter.syncStatus()
                } else {
                    presenter.handleError(UnknownHostException(), MainRetryAction(presenter))
                }
            }
            15 -> {
                val presenter = owner as SubjectPresenter
                val result = t as Pair<*, *>
                // The shimmer is hidden, the container shown and the statistic displayed before
                // the banner request starts.
                presenter.viewState.showProgressShimmer(false)
                presenter.viewState.showProgressContainer(true)
                val viewState = presenter.viewState
                viewState.showSubjectStatistic(result.first as SubjectStatistic)
                val statistic = result.first as SubjectStatistic
                val hasSubscription = result.second as Boolean
                // The banner for the current subject uuid is loaded through asyncSingle and mapped
                // by SubjectBannerSelector, which receives the subscription flag and the statistic
                // from the pair.
                val banner = (presenter.learningInteractor.getSubjectBanner(presenter.subject.uuid) as io.reactivex.Single<Any>).asyncSingle()
                val selector = SubjectBannerSelector(presenter, hasSubscription, statistic)
                val source = banner.map(selector)
                // Inside SingleDoFinally, ViewStateAction id 3 runs once the banner Single
                // succeeds, fails or is disposed.
                val finallyAction = ViewStateAction(presenter, 3)
                val onSuccess = SubjectBannerConsumer(presenter, 1)
                val onError = Functions.ON_ERROR_MISSING
                val observer = ConsumerSingleObserver(onSuccess, onError)
                // A NullPointerException from subscribing is rethrown unchanged. Any other
                // Throwable is rethrown if fatal, else wrapped in a NullPointerException that
                // keeps the original as its cause.
                Objects.requireNonNull(observer, "observer is null")
                try {
                    SingleDoFinally(source, finallyAction).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    val npe: Throwable = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
                // The observer is registered for disposal only after subscribe returns; if
                // subscribing throws, it is never registered.
                presenter.disposeOnDestroy(observer)
            }
            else -> {
                val presenter = owner as TaskPresenter
                val error = t as Throwable
                // Every id above 15 lands here, so the owner must be a TaskPresenter.
                presenter.handleError(error, TaskRetryAction(presenter))
            }
        }
    }

    /**
     * Ids here are unrelated to those in accept; id 0 ignores the element and returns the captured
     * l8.b_2 itself.
     */
    override fun apply(t: Any): Any? {
        return when (id) {
            0 -> owner as l8.b_2
            1 -> {
                val repository = owner as LearningBannersConfigRepository
                // defaultBannersConfig stands for an unset "MainScreenParams" key.
                val json = ChatConfigReader.readConfigJson(t as f8.a_2, "MainScreenParams", repository.remoteConfigSuffixInteractor)
                app.logging.a_2.a.a("Banners Learning config JSON: $json")
                // An empty JSON string falls back to defaultBannersConfig; other text goes through
                // Gson, so malformed JSON throws here and ends the stream with that error.
                if (json.isEmpty()) repository.defaultBannersConfig
                else repository.gson.fromJson(json, LearningBannersConfig::class.java)
            }
            // The function returns whatever updateUserClass returns for the element.
            2 -> (owner as UserClassUpdateSource).updateUserClass(t as UserClass)
            3 -> {
                // Both list branches use mapList with the repository's own mapper, so the element
                // must be a list of the matching entity type.
                val repository = owner as BlackListBannerRepositoryImpl
                (t as List<BlackListBannerEntity>).mapList(repository.mapper)
            }
            else -> {
                val repository = owner as TrainerRepository2
                (t as List<TrainerEntity>).mapList(repository.entityMapper)
            }
        }
    }
}
