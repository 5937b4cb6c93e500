/*
 * Implements GiftRepository by wrapping gift params and progress in request objects for GiftApi,
 * and by turning the fetched gift response into a GiftModel through MappingFunction with selector
 * 0, which calls the injected mapper.
 */
package app.gift2

import api.GiftApi
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.GiftParamsModel
import ru.ixviza.androidapp.model.api.gift.GiftProgressModel
import ru.ixviza.androidapp.model.api.gift.request.UpdateGiftParamsRequest
import ru.ixviza.androidapp.model.api.gift.request.UpdateGiftProgressRequest
import ru.ixviza.androidapp.model.mappers.gift.GiftResponseToModelMapper

class GiftRepository2(val giftApi: GiftApi, val giftResponseToModelMapper: GiftResponseToModelMapper) : GiftRepository {
    override fun updateParams(params: GiftParamsModel): Completable {
        // Only enabled and giftScreen go into the request, and the API's Completable is returned
        // as is.
        return giftApi.updateGiftParams(UpdateGiftParamsRequest(params.enabled, params.giftScreen))
    }

    override fun updateProgress(progress: GiftProgressModel): Completable {
        return giftApi.updateGiftProgress(
                UpdateGiftProgressRequest(
                    progress.startTime,
                    progress.subjectId,
                    progress.subjectName,
                    progress.classId,
                    progress.tasks
                )
        )
    }

    override fun loadGifts(): Single<GiftModel> {
        // Selector 0 makes MappingFunction cast this repository back to GiftRepository2 and call
        // its mapper's mapItem on each response, and the result is then cast to Single<GiftModel>.
        return giftApi.getGiftsInfo()
            .map(MappingFunction(this, 0)) as Single<GiftModel>
    }
}
