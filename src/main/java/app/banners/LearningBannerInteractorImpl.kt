/*
 * Builds the learning tab's banner list from the remote banners config. When banners are enabled,
 * getBanners loads the user class, the black list and the gift config together with Single.zip.
 * filterBanners then maps the config to models, gives each a look from uiConfigOf, keeps those
 * that pass every filter and orders them by number. The last index lives only in this instance,
 * and updateBanner just adds to the black list, so a hidden banner drops out on the next
 * getBanners.
 */
package app.banners

import app.gift2.GiftConfigInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.userclass.UserClassFromCacheInteractor
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.banners.LearningBannersConfig
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.domain.banner.BannerType
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.mappers.banners.LearningBannerMapper

/**
 * The learning tab's banners: those of the remote config that are enabled, of a type the app shows
 * (gift banners only while gifts are on), meant for the user's class and subscription status, and
 * not black-listed by the user (a banner that shows always while the status is active stays).
 */
class LearningBannerInteractorImpl(
    private val learningBannersConfigInteractor: LearningBannersConfigInteractor,
    private val learningBannerMapper: LearningBannerMapper,
    private val userClassFromCacheInteractor: UserClassFromCacheInteractor,
    private val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    private val blackListBannerInteractor: BlackListBannerInteractor,
    private val giftConfigInteractor: GiftConfigInteractor,
) : LearningBannerInteractor {

    /** The banner the user last scrolled to, kept while the app runs. */
    private var lastBannerIndex = 0

    override fun getBanners(): Single<List<LearningBannerModel>> =
        learningBannersConfigInteractor.config.flatMap { config ->
            // Banners switched off need nothing else.
            if (!config.enabled) {
                Single.just(emptyList<LearningBannerModel>())
            } else {
                // zip fails as soon as any of the three sources fails, so a single error means
                // this call yields no banners at all.
                Single.zip(
                    userClassFromCacheInteractor.getCurrentUserClass(),
                    blackListBannerInteractor.getBlackList(),
                    giftConfigInteractor.config,
                    Function3<UserClass, List<String>, GiftConfig, List<LearningBannerModel>> { userClass, blackList, giftConfig ->
                        filterBanners(config, userClass, blackList, giftConfig)
                    }
                )
            }
        }

    private fun filterBanners(
        config: LearningBannersConfig,
        userClass: UserClass,
        blackList: List<String>,
        giftConfig: GiftConfig,
    ): List<LearningBannerModel> {
        // The filters are built once per call and then applied to each banner.
        val notBlackListed = CampaignCodeExcludeFilter(blackList)
        val ofType = BannerTypeFilter(giftConfig.enabled)
        val forClass = UserClassBannerFilter(userClass)
        // The subscription type is read synchronously inside the zip callback; it is not one of
        // the zipped sources.
        val forStatus = UserStatusBannerFilter(userSubscriptionLevelInteractor.getSubscriptionType())
        // bannerUiConfig is set before filtering because BannerUiConfigFilter checks it. sortedBy
        // is stable, so banners with equal numbers keep their config order.
        return learningBannerMapper.mapResponseToModel(config.banners)
            .onEach { it.bannerUiConfig = uiConfigOf(it.type) }
            .filter { banner ->
                EnabledBannerFilter(banner) && BannerUiConfigFilter(banner) && ofType(banner) &&
                    forClass(banner) && forStatus(banner) &&
                    (banner.alwaysShowWhileStatusActive || notBlackListed(banner))
            }
            .sortedBy { it.number }
    }

    override fun lastBannerIndex(): Int = lastBannerIndex

    override fun saveLastBannerIndex(index: Int) {
        // The index is not persisted; a new instance starts again at 0.
        lastBannerIndex = index
    }

    /** [bannerId] is the banner's campaign code: the black list keeps it from showing again. */
    override fun updateBanner(bannerId: String): Completable = blackListBannerInteractor.addToBlackList(bannerId)

    /**
     * The when is exhaustive over BannerType, so adding a type makes this fail to compile until
     * that type gets a look.
     */
    private fun uiConfigOf(type: BannerType): BannerUiConfig = when (type) {
        BannerType.GIFT -> BannerUiConfig(R.color.white, R.color.orange_2, R.color.darkText, R.drawable.placeholder_section)
        BannerType.GENERAL -> BannerUiConfig(R.color.white, R.color.button_blue, R.color.textPrimary, R.drawable.placeholder_section)
    }
}
