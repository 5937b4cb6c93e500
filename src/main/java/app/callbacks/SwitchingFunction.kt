/*
 * Combines an RxJava function and consumer whose behaviour depends on type, with host and data
 * cast to whatever each branch needs. Function type 0 builds the campaign fetch pipeline. With
 * automatic data collection off it returns the default response. Otherwise it filters the
 * installation id Maybe, fetches through SwitchingCallback type 0, and falls back to the default
 * response when nothing passes. The response then goes through logging, manager, cache and storage
 * side effects, and any error becomes an empty Maybe. Type 1 maps a banner response to entities,
 * other types request topics, and the consumer either reports a video list error with a retry or
 * applies a new rate dialog state to the trainers list.
 */
package app.callbacks

import campaigns.CampaignImpressionList
import common.Util
import io.reactivex.functions.Consumer as ValueConsumer
import io.reactivex.functions.Function as Function4
import app.rateapp.RateDialogView as RateDialogItem
import io.reactivex.Maybe as MaybeResult
import app.repository.SubjectBannerRepositoryImpl as BannersRepository
import app.repository.TrainerRepository2 as TrainersRepository
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment
import videos.VideoListRetry

class SwitchingFunction(
    val host: Any?, val data: Any?, val type: Int
): Function4<Any?, Any?>, ValueConsumer<Any?> {

    override fun apply(value: Any): Any? {
        when (type) {
            0 -> {
                val candidateClientModel = host as CampaignStreamManager
                // data holds the Maybe of installation id results that the fetch is chained onto,
                // while value holds the impression list sent with the request.
                val changeCallback = data as MaybeResult<Any?>

                var campaignsResponse = value as CampaignImpressionList

                val result: MaybeResult<*>
                if (!candidateClientModel.dataCollectionHelper.isAutomaticDataCollectionEnabled()) {
                    Util.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    // With collection off, no request is made and the default response is emitted
                    // straight away.
                    result = MaybeResult.just(CampaignStreamManager.defaultResponse())
                } else {
                    val filter = InstallationIdResult.VALID
                    val filtered = changeCallback.filter(filter)
                    // The impression list is passed as data, so the fetch callback adds it to the
                    // request.
                    val fetch = SwitchingCallback(candidateClientModel, campaignsResponse, 0)
                    val fetched = filtered.map(fetch)
                    val fallback = MaybeResult.just(CampaignStreamManager.defaultResponse())
                    // If the filter rejects the installation id result, nothing reaches the fetch
                    // and the default response is emitted instead.
                    val withFallback = fetched.switchIfEmpty(fallback)
                    val responseConsumer = ResponseConsumer.instance
                    val logged = withFallback.doOnSuccess(responseConsumer)
                    // The side effects run in the order written: logging, manager, cache, then
                    // storage, and each sees the same response.
                    val managed = logged.doOnSuccess(ManagerConsumer(candidateClientModel, 1))
                    val cacheClient = candidateClientModel.campaignCacheClient
                    val cached = managed.doOnSuccess(CacheConsumer(cacheClient, 1))
                    val storageClient = candidateClientModel.storageClient
                    val stored = cached.doOnSuccess(StorageConsumer(storageClient, 0))
                    val errorConsumer = ErrorConsumer.instance
                    // Errors are logged and then swallowed, so a failed fetch completes empty
                    // instead of failing downstream.
                    result = stored.doOnError(errorConsumer).onErrorResumeNext(MaybeResult.empty())
                }

                return result
            }
            1 -> {
                var bannerForegroundApi = host as BannersRepository
                var transformBanners = data as List<*>
                var needToUpdateReponse = value as SubjectBannersResponse

                // The existing banner entities from data are passed with the new response, so the
                // mapper can combine them.
                return bannerForegroundApi.bannerMapper.mapUpdateBannerResponseToEntity( needToUpdateReponse, transformBanners as List<SubjectBannerEntity> )
            }
            else -> {

                var candidate_model = host as TrainersRepository;
                var uuid = data as String;
                var updateModel = value as String;

                // value is passed as the first argument and data as the second.
                return candidate_model.trainersApi.getTopics(updateModel, uuid);
            }
        }


    }

    override fun accept(candidate: Any?) {
        when (type) {
            0 -> {
                val presenter = host as PopularVideoListPresenter
                val subjectUuid = data as String
                val error = candidate as Throwable
                // The retry keeps the subject uuid, so a later retry reloads the same subject.
                presenter.handleError(error, VideoListRetry(presenter, subjectUuid))
            }
            else -> {
                val fragment = host as TrainersListFragment
                val resultItems = data as MutableList<Any?>
                val state = candidate as RateDialogDisplayState
                // The list is only updated when the state changes, so repeating the same state
                // leaves the adapter untouched.
                if (fragment.rateDialogDisplayState != state) {
                    fragment.rateDialogDisplayState = state
                    // The rate dialog item is only added when the list does not already start with one.
                    if (fragment.recyclerViewAdapter.items.isEmpty() || fragment.recyclerViewAdapter.items[0] !is RateDialogItem) {
                        // NONE never adds the dialog item; any other state adds it at position 0
                        // of the new items.
                        if (state != RateDialogDisplayState.NONE) {
                            resultItems.add(0, fragment.rateDialog)
                        }
                    }
                    fragment.recyclerViewAdapter.setItems(resultItems as List<Any>)
                }
            }
        }

    }


}
