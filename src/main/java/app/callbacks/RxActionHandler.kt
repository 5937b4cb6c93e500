package app.callbacks

import app.banners.LearningBannersConfigRepository
import app.banners.SubjectBannersConfigRepository
import app.config.readConfigJson
import app.diagnostic.DiagnosticListView
import app.diagnostictasks.DiagnosticTaskRetryAction
import app.gift2.GiftConfigRepository
import app.learning2.AdditionalPurchaseConfigRepository
import app.logs.LogsView
import app.main.MainRetryAction
import app.popularvideo.PopularVideoListView
import app.popularvideo.ViewStateAction
import app.repository.BlackListBannerRepositoryImpl
import app.repository.TrainerRepository2
import app.subject.SubjectBannerConsumer
import app.subject.SubjectBannerSelector
import app.subscription3.SubscriptionManager
import app.task.TaskRetryAction
import app.userclass.UserClassUpdateSource
import app.util2.asyncObservable
import app.util2.asyncSingle
import app.util2.mapList
import app.video.VideoListView
import app.videoplayer.VideoPlayerView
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
     * Ids 0 to 15 have their own branches; any other id is handled as a task presenter error. A
     * cast fails with ClassCastException when the owner or the item does not fit the id.
     */
    override fun accept(t: Any?) {
        when (id) {
            0 -> {
                val content = owner as l8.b_2
                val impressed = t as Boolean?
                if (p.b_2.a(content.F(), 1)) {
                    // When neither check matches, nothing is logged.
                    c0.q_2.m(String.format("Already impressed campaign %s ? : %s", content.I().D(), impressed))
                } else if (p.b_2.a(content.F(), 2)) {
                    c0.q_2.m(String.format("Already impressed experiment %s ? : %s", content.D().D(), impressed))
                }
            }
            1 -> {
                val repository = owner as SubjectBannersConfigRepository
                // The latest response replaces the cached one.
                repository.bannersResponse = t as SubjectBannersResponse
            }
            2 -> {
                val repository = owner as GiftConfigRepository
                repository.giftConfig = t as GiftConfig
            }
            3 -> {
                val repository = owner as AdditionalPurchaseConfigRepository
                repository.popupConfig = t as AdditionalPurchasePopupConfig
            }
            4 -> {
                val repository = owner as TrainerRepository2
                val responses = t as List<*>
                val dao = repository.trainerDao
                // The insert is started here, but accept returns nothing, so the upstream chain
                // does not wait for it.
                dao.insertAll(responses).t(cb.a_2.c).p()
            }
            5 -> {
                val emitter = owner as SingleEmitter<*>
                val error = t as Throwable
                (emitter as ta.a_2.a_3<*>).b(error)
            }
            6 -> {
                val manager = owner as SubscriptionManager
                val tracker = manager.lifecycleTracker
                // Статус обновляется не чаще одного раза в 5 минут
                if (tracker.startedCount > tracker.stoppedCount &&
                    manager.lastStatusUpdateTime < System.currentTimeMillis() - 300000L
                ) {
                    app.logging.a_2.a.a("Will update status")
                    // The timestamp is set before the update call, so another trigger within 5
                    // minutes is skipped even if this update fails.
                    manager.lastStatusUpdateTime = System.currentTimeMillis()
                    manager.updateSubscriptionStatus(null, null)
                }
            }
            7 -> {
                val presenter = owner as PopularVideoListPresenter
                val videos = t as List<*>
                val viewState: VideoListView = presenter.viewState as PopularVideoListView
                viewState.showVideos(videos)
            }
            8 -> {
                val presenter = owner as VideoPresenter
                val error = t as Throwable
                app.logging.a_2.a.d(error)
                (presenter.viewState as VideoPlayerView).showLoading(false)
                presenter.handleError(error, retryAction = VideoRetryAction(presenter))
            }
            9 -> {
                val presenter = owner as OnboardingChatPresenter
                val messages = t as List<*>
                // Сообщения выводятся по одному с интервалом 2,5 секунды
                val ticks = Observable.intervalRange(0, messages.size.toLong(), 0, 2500, TimeUnit.MILLISECONDS)
                val asyncTicks = asyncObservable(ticks)
                sa.q_2(asyncTicks, CapturedValueHandler(messages, 7))
                    .subscribe(OwnerHandler(presenter, 7), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            }
            10 -> {
                val presenter = owner as DiagnosticListPresenter
                (presenter.viewState as DiagnosticListView).setProgressVisible(true)
            }
            11 -> {
                val presenter = owner as DiagnosticTaskListPresenter
                val error = t as Throwable
                presenter.handleError(error, fallbackAction = DiagnosticTaskRetryAction(presenter))
            }
            12 -> {
                val presenter = owner as LearningPresenter
                val error = t as Throwable
                presenter.handleError(error)
                // handleError runs before the error is logged.
                app.logging.a_2.a.c(android.support.v4.media.b_2.b("Error while loading learning banners: ", error))
            }
            13 -> (owner as LogsView).showLog(t as String)
            14 -> {
                val presenter = owner as MainPresenter
                // Without a connection no reload is attempted. A new UnknownHostException goes to
                // handleError so the user is offered a retry.
                if (presenter.connectionState.isConnected()) {
                    presenter.reloadData(true)
                } else {
                    presenter.handleError(UnknownHostException(), retryAction = MainRetryAction(presenter))
                }
            }
            15 -> {
                val presenter = owner as SubjectPresenter
                val result = t as Pair<*, *>
                // The statistic is shown before the banner is requested, so it stays visible
                // whatever the banner request does.
                presenter.viewState.setLoadingVisible(false)
                presenter.viewState.setContentVisible(true)
                val viewState = presenter.viewState
                viewState.showStatistic(result.first as SubjectStatistic)
                val statistic = result.first as SubjectStatistic
                val hasSubscription = result.second as Boolean
                val banner = asyncSingle(presenter.learningInteractor.getSubjectBanner(presenter.subject.uuid))
                val selector = SubjectBannerSelector(presenter, hasSubscription, statistic)
                val source = ta.e_2(banner, selector)
                val finallyAction = ViewStateAction(presenter, 3)
                val onSuccess = SubjectBannerConsumer(presenter, 1)
                val onError = Functions.ON_ERROR_MISSING
                val observer = ConsumerSingleObserver(onSuccess, onError)
                // A NullPointerException from subscribing is rethrown unchanged. Any other
                // Throwable is passed to o5.r_2.n and then wrapped in a NullPointerException that
                // keeps the original as its cause.
                Objects.requireNonNull(observer, "observer is null")
                try {
                    source.subscribe(ta.d_2.a_2(observer, finallyAction))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    o5.r_2.n(e)
                    val npe: Throwable = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
                // The observer is handed to disposeOnDestroy so the banner request is tied to the
                // presenter's lifetime.
                presenter.disposeOnDestroy(observer)
            }
            else -> {
                val presenter = owner as TaskPresenter
                val error = t as Throwable
                presenter.handleError(error, retryAction = TaskRetryAction(presenter))
            }
        }
    }

    /**
     * Ids 0 to 3 have their own branches; any other id maps a list with the trainer entity mapper.
     */
    override fun apply(t: Any?): Any? {
        return when (id) {
            // The item is ignored, and every element maps to the captured owner.
            0 -> owner as l8.b_2
            1 -> {
                val repository = owner as LearningBannersConfigRepository
                // defaultBannersConfig is passed as the fallback for the "MainScreenParams" key.
                val json = readConfigJson(t as f8.a_2, "MainScreenParams", repository.defaultBannersConfig)
                app.logging.a_2.a.a(android.support.v4.media.a_2.e("Banners Learning config JSON: ", json))
                repository.gson.fromJson(json, LearningBannersConfig::class.java)
            }
            2 -> (owner as UserClassUpdateSource).update(t as UserClass)
            3 -> {
                val repository = owner as BlackListBannerRepositoryImpl
                mapList(t as List<*>, repository.mapper)
            }
            else -> {
                val repository = owner as TrainerRepository2
                mapList(t as List<*>, repository.entityMapper)
            }
        }
    }
}
