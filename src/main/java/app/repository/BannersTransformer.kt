/*
 * Rx mapping function for SubjectBannerRepositoryImpl. Scope 0 returns a Single that zips the
 * banners with the loaded gift and gift config. Before that, it builds and saves banners from
 * config when none exist or a refresh is pending. Any other scope returns the DAO insert
 * Completable.
 */
package app.repository

import androidx.constraintlayout.core.state.f_2
import androidx.constraintlayout.core.state.g_2
import app.callbacks.ActionDispatcher
import app.callbacks.SwitchingFunction
import app.rx.ResultConsumer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity

// scope 0 builds the banners stream, any other scope stores the given banners.
class BannersTransformer(
  val owner: SubjectBannerRepositoryImpl,
  val scope: Int,
) : Function<Any, Any> {
  override fun apply(data: Any): Any {
    return when (scope) {
      0 -> {
        val banners = data as List<*>
        return when {
          banners.isEmpty() -> {
            // The flag is cleared when the stream is built, not when it completes, so the next
            // call uses stored banners even if this one fails.
            owner.needToRefresh = false
            val configWithClass = Single.zip(
              owner.subjectBannerConfigInteractor.config.map(ActionDispatcher(owner,7)),
              owner.userClassFromCacheInteractor.getCurrentUserClass(),
              f_2.k
            )
            // ResultConsumer with scope 1 stores the banners built from the config.
            val savingBanners = configWithClass.doOnSuccess(ResultConsumer(owner,1))
            Single.zip(
              savingBanners, owner.giftEngine.loadGift(), owner.giftConfigInteractor.config, g_2.h,
            )
          }

          owner.needToRefresh -> {
            owner.needToRefresh = false
            // Existing banners go to SwitchingFunction with the config. The result is stored with
            // scope 1 and then re-read from the DAO, so the emitted list is what the table holds.
            val configWithClass = Single.zip(
              owner.subjectBannerConfigInteractor.config.map(SwitchingFunction(owner,banners,1)),
              owner.userClassFromCacheInteractor.getCurrentUserClass(),
              f_2.k
            )
            @Suppress("UNCHECKED_CAST")
            val savedBanners = configWithClass
              .flatMapCompletable(BannersTransformer(owner,1) as Function<Any?, Completable>)
              .andThen(owner.subjectBannersDao.getAll())
            Single.zip(
              savedBanners, owner.giftEngine.loadGift(), owner.giftConfigInteractor.config, g_2.h,
            )
          }

          else -> Single.zip(
            Single.just(banners), owner.giftEngine.loadGift(), owner.giftConfigInteractor.config, g_2.h,
          )
        }
      }
      else -> {
        val views = data as List<*>
        // The insert runs on the io scheduler; elements that are not SubjectBannerEntity throw
        // ClassCastException.
        owner.subjectBannersDao.insert(views.map { it as SubjectBannerEntity }).subscribeOn(Schedulers.io())
      }
    }
  }
}
