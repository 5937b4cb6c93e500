/*
 * Packs several unrelated reactive callbacks into one class that is both a Consumer and a
 * Function, choosing the work by id and reading two values captured at construction, owner and
 * argument. As a Consumer, id 0 continues a QR-code activation by fetching subscription levels for
 * the captured SingleEmitter, id 1 reports a failed subscription status update, and any other id
 * reports a failed topic video load. As a Function, id 0 rebuilds an m8.b_2 value, id 1 yields a
 * subject's videos from the database or the network, and any other id filters subject banners.
 */
package app.callbacks

import app.presentation.topicvideos.CheckNetworkForTopicAction
import app.presentation.topicvideos.TopicVideoListView
import app.repository.LearningRepository2
import app.repository.SubjectBannerRepositoryImpl
import app.repository.VideoEntityMapper
import app.repository.VideoSaver
import app.subscription.CallbackConsumer
import app.subscription.SubscriptionInteractor
import app.subscription3.SubscriptionManager
import app.util2.asyncSingle
import holder.AppComponentHolder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.banner.BannerType
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter

/**
 * Обработчик реактивной цепочки с двумя захваченными значениями.
 * Конкретное действие выбирается по [id].
 */
class ChainedRxHandler(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val id: Int
) : Consumer<Any?>, Function<Any?, Any?> {

    /**
     * Each branch casts owner, argument and the element without checks, so a handler built with
     * the wrong values for its id fails with a ClassCastException on the first element.
     */
    override fun accept(t: Any?) {
        when (id) {
            0 -> {
                val interactor = owner as SubscriptionInteractor
                val emitter = argument as SingleEmitter<*>
                val model = t as ActivateQrCodeModel
                // After the activation the subscription levels are fetched again; CallbackConsumer
                // saves them before the model goes to the emitter.
                val single = interactor.subscriptionSubjectsRepository.subscriptionLevels.asyncSingle()
                val onSuccess = CallbackConsumer(interactor, emitter, model, 0)
                val onError = CapturedValueHandler(emitter, 5)
                // The Single is subscribed here with CallbackConsumer for success and
                // CapturedValueHandler id 5 for errors, and both receive the same captured
                // emitter.
                single.subscribe(ConsumerSingleObserver(onSuccess, onError))
            }
            1 -> {
                val manager = owner as SubscriptionManager
                @Suppress("UNCHECKED_CAST")
                val onError = argument as ((Throwable) -> Unit)?
                val error = t as Throwable
                // The error is reported to errorEngine and logged before the optional callback
                // runs; with a null callback only those two steps happen.
                manager.errorEngine.onError(ErrorType.GET_SUBSCRIPTION_FAILURE)
                app.logging.a_2.a.c("Failed to update subscription status: $error")
                onError?.invoke(error)
            }
            else -> {
                val presenter = owner as TopicVideoListPresenter
                val topicUuid = argument as String
                val error = t as Throwable
                // The captured topic uuid goes into CheckNetworkForTopicAction with the presenter,
                // and the view switches to its failed state after handleError returns.
                presenter.handleError(error, CheckNetworkForTopicAction(presenter, topicUuid))
                (presenter.viewState as TopicVideoListView).showFailedToLoadTV(true)
            }
        }
    }

    /**
     * Ids here do not match those in accept: id 0 expects a c7.j0_2 owner, not a
     * SubscriptionInteractor.
     */
    override fun apply(t: Any): Any? {
        return when (id) {
            0 -> {
                val storageClient = owner as c7.j0_2
                val impression = argument as m8.a_2
                val impressions = t as m8.b_2
                // F builds a builder from the element; after p, B receives the builder's b and the
                // captured argument, and n yields the value given to storageClient.a.b, returned
                // with OwnerValueHandler id 0 attached to completion.
                val builder = m8.b_2.F(impressions)
                builder.p()
                m8.b_2.B(builder.b as m8.b_2, impression)
                val updated = builder.n() as m8.b_2
                storageClient.a.b(updated).doOnComplete(OwnerValueHandler(storageClient, updated, 0))
            }
            1 -> {
                val repository = owner as LearningRepository2
                val subjectUuid = argument as String
                val videoEntities = t as List<*>
                val result: Single<*>
                // Если локально видео нет, они загружаются, сохраняются и читаются заново
                if (videoEntities.isEmpty()) {
                    val loaded = repository.maximaApi.getVideoSubjects(subjectUuid)
                        .map(VideoEntityMapper(repository, 1)) as Single<List<*>>
                    val saver = VideoSaver(repository, 1)
                    // andThen subscribes to the DAO read only after the save completes, so the
                    // list comes from the database rather than the API; a failure in loading,
                    // mapping or saving ends the Single without that read.
                    result = loaded.flatMapCompletable(saver).andThen(repository.subjectDao.getVideoSubjects(subjectUuid))
                } else {
                    // A non-empty local list is returned as is, with no network call.
                    result = Single.just(videoEntities)
                }
                result
            }
            else -> {
                val repository = owner as SubjectBannerRepositoryImpl
                val subjectUuid = argument as String
                val data = t as Triple<*, *, *>
                val banners = data.first as List<*>
                val gift = data.second as GiftModel
                val giftConfig = data.third as GiftConfig
                // Only a signed-in user counts as a user.
                val hasUser = AppComponentHolder.appComponent.userSessionInteractor().get().isActive
                val hasGiftProgress = gift.progress != null
                val enabled = giftConfig.enabled
                // All three must hold for GIFT: a signed-in user with gift progress but a disabled
                // gift config gets GENERAL.
                val type = if (hasUser && hasGiftProgress && enabled) BannerType.GIFT else BannerType.GENERAL
                val result = ArrayList<Any?>()
                // Баннер подходит, если он для этого предмета или общий, включён и нужного типа
                for (item in banners) {
                    val entity = item as SubjectBannerEntity
                    // For subject uuid algebra, a banner tied to algebra is kept and one tied to
                    // another subject is dropped; kept banners stay in input order, and no match
                    // gives an empty list.
                    if ((entity.subjectId == subjectUuid || entity.subjectId.isEmpty()) &&
                        entity.enabled && entity.type == type
                    ) {
                        result.add(item)
                    }
                }
                result
            }
        }
    }
}
