/*
 * Wraps SubscriptionSubjectsApi for subscription subjects, subscription levels, QR-code activation
 * and purchase restore. Reads map the API response through shared mappers or callbacks and cast
 * the result to the domain type. Writes return the API's Completable directly, except
 * subscribeToSubjects, which first wraps the type list in SaveSelectedSubjectsRequest.
 */
package app.repository

import api.SubscriptionSubjectsApi
import app.callbacks.DelegatingCallback
import app.callbacks.MultiCallback2
import app.deeplink2.SubjectsMapper
import app.learning2.VideosMapper
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.auth.SaveSelectedSubjectsRequest
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel
import ru.ixviza.androidapp.model.mappers.payment.ActivateQrCodeResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.payment.UserSubscriptionLevelsResponseToModelMapper

class SubscriptionRepositoryImpl(
    val subscriptionSubjectsApi: SubscriptionSubjectsApi,
    val userSubscriptionLevelsResponseToModelMapper: UserSubscriptionLevelsResponseToModelMapper,
    val activateQrCodeResponseToModelMapper: ActivateQrCodeResponseToModelMapper
) : SubscriptionRepository {

    @Suppress("UNCHECKED_CAST")
    override fun activateQrCode(code: String): Single<ActivateQrCodeModel> {
        // The activation response goes through MultiCallback2 with index 2. The cast assumes that
        // step yields an ActivateQrCodeModel.
        return subscriptionSubjectsApi.activateQrCode(code)
            .map(MultiCallback2(this, 2)) as Single<ActivateQrCodeModel>
    }

    /**
     * GET_ITEMS must run before SUBSCRIPTION_VISIBLE_MAPPER, because the second mapper works on
     * what the first one returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSubscriptionSubjects(): Single<List<SubscriptionSubjectModel>> {
        // The final cast assumes SUBSCRIPTION_VISIBLE_MAPPER returns a list of
        // SubscriptionSubjectModel. A mismatch shows up only when an element is read.
        return subscriptionSubjectsApi
            .getSubscriptionSubjects()
            .map(VideosMapper.GET_ITEMS)
            .map(SubjectsMapper.SUBSCRIPTION_VISIBLE_MAPPER) as Single<List<SubscriptionSubjectModel>>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSubscriptionLevels(): Single<UserSubscriptionLevelsModel> {
        // The levels response goes through DelegatingCallback with index 6 before the cast to
        // UserSubscriptionLevelsModel.
        return subscriptionSubjectsApi.getUserSubscriptionLevels()
            .map(DelegatingCallback(this, 6)) as Single<UserSubscriptionLevelsModel>
    }

    override fun restorePurchases(): Completable {
        // restorePurchases and refreshSubscriptions forward to the API with no arguments and no
        // mapping. Any error arrives through the returned Completable.
        return subscriptionSubjectsApi.restorePurchases()
    }

    override fun refreshSubscriptions(): Completable {
        return subscriptionSubjectsApi.refreshSubscriptions()
    }

    override fun subscribeToSubjects(types: List<String>): Completable {
        // The type list is sent exactly as given, so an empty list still makes a request.
        return subscriptionSubjectsApi.saveSelectedSubjects(
            SaveSelectedSubjectsRequest(types)
        )
    }
}
