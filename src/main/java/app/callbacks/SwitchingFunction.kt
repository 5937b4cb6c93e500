package app.callbacks

import campaigns.CampaignImpressionList
import common.Util
import functions.Function4
import functions.ValueConsumer
import helpers.Callbacks
import maybe.EmptyMaybe
import maybe.FallbackMaybe
import maybe.FilteredMaybe
import maybe.FlatMappedMaybe
import maybe.ObservedMaybe
import ratedialog.RateDialogItem
import reactive.MaybeResult
import repositories.BannersRepository
import repositories.TrainersRepository
import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment
import videos.VideoListRetry

/**
 * Function and consumer whose behavior depends on type. host, data and the argument are cast
 * according to the branch.
 */
class SwitchingFunction(
    val host: Any?, val data: Any?, val type: Int
): Function4<Any?, Any?>, ValueConsumer<Any?> {

    override fun apply(value: Any?): Any? {
        when (type) {
            0 -> {
                val candidateClientModel = host as CampaignStreamManager
                val changeCallback = data as MaybeResult<Any?>

                var campaignsResponse = value as CampaignImpressionList

                val result: MaybeResult<*>
                // With automatic data collection off, the service is never called and the default
                // response is returned.
                if (!candidateClientModel.dataCollectionHelper.isAutomaticDataCollectionEnabled()) {
                    Util.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    result = MaybeResult.just(CampaignStreamManager.defaultResponse())
                } else {
                    // Stages are chained in order: filter, fetch through SwitchingCallback type 0,
                    // fall back to the default response, then side effects. Those side effects are
                    // logging, the manager, the cache and storage, in that sequence, so reordering
                    // them changes what each one sees.
                    val filter = androidx.constraintlayout.core.state.f_2.h
                    val filtered = FilteredMaybe(changeCallback, filter)
                    val fetch = SwitchingCallback(candidateClientModel, campaignsResponse, 0)
                    val fetched = FlatMappedMaybe(filtered, fetch)
                    val fallback = MaybeResult.just(CampaignStreamManager.defaultResponse())
                    val withFallback = FallbackMaybe(fetched, fallback)
                    val responseConsumer = ResponseConsumer.instance
                    val emptyConsumer = Callbacks.emptyConsumer
                    val emptyAction = Callbacks.emptyAction
                    val logged = ObservedMaybe(withFallback, responseConsumer, emptyConsumer, emptyAction)
                    val managed = ObservedMaybe(logged, ManagerConsumer(candidateClientModel, 1), emptyConsumer, emptyAction)
                    val cacheClient = candidateClientModel.campaignCacheClient
                    val cached = ObservedMaybe(managed, CacheConsumer(cacheClient, 1), emptyConsumer, emptyAction)
                    val storageClient = candidateClientModel.storageClient
                    val stored = ObservedMaybe(cached, StorageConsumer(storageClient, 0), emptyConsumer, emptyAction)
                    val errorConsumer = ErrorConsumer.instance
                    // An error from any earlier stage goes to ErrorConsumer, and the result then
                    // completes empty instead of failing.
                    result = ObservedMaybe(stored, emptyConsumer, errorConsumer, emptyAction).onErrorResumeWith(EmptyMaybe.instance)
                }

                return result
            }
            1 -> {
                var bannerForegroundApi = host as BannersRepository
                var transformBanners = data as List<*>
                var needToUpdateReponse = value as SubjectBannersResponse

                return bannerForegroundApi.bannersMapper.mapUpdateBannerResponseToEntity( needToUpdateReponse, transformBanners )
            }
            else -> {

                var candidate_model = host as TrainersRepository;
                var uuid = data as String;
                var updateModel = value as String;

                // value is passed first and data second.
                return candidate_model.trainersApi.loadTrainer(updateModel, uuid);
            }
        }


    }

    override fun accept(candidate: Any?) {
        when (type) {
            0 -> {
                val presenter = host as PopularVideoListPresenter
                val subjectUuid = data as String
                val error = candidate as Throwable
                // Retry is bound to the same subjectUuid as the failed load.
                presenter.handleError(error, onRetry = VideoListRetry(presenter, subjectUuid))
            }
            else -> {
                val fragment = host as TrainersListFragment
                val resultItems = data as MutableList<Any?>
                val state = candidate as RateDialogDisplayState
                // An unchanged state leaves the list untouched and submits nothing.
                if (fragment.rateDialogState != state) {
                    fragment.rateDialogState = state
                    // The rate dialog item is only added when the list does not already start with one.
                    if (fragment.recyclerViewAdapter.items.isEmpty() || fragment.recyclerViewAdapter.items[0] !is RateDialogItem) {
                        // NONE never adds a rate dialog item, but the list is still resubmitted
                        // because the state changed.
                        if (state != RateDialogDisplayState.NONE) {
                            resultItems.add(0, fragment.createRateDialogItem())
                        }
                    }
                    fragment.recyclerViewAdapter.submitItems(resultItems)
                }
            }
        }

    }


}
