/*
 * Two writes report only completion or an error through Completable, and the read emits exactly
 * one GiftModel or an error through Single.
 */
package app.gift2

import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.GiftParamsModel
import ru.ixviza.androidapp.model.api.gift.GiftProgressModel

/**
 * The user's gift (its params and progress) on the server.
 */
interface GiftRepository {
    fun updateParams(params: GiftParamsModel): Completable

    fun updateProgress(progress: GiftProgressModel): Completable

    fun loadGifts(): Single<GiftModel>
}
