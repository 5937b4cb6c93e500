/*
 * Creates a SubjectBannerRepositoryImpl from seven injected providers. Each call to get() resolves
 * every provider, checks the h_2 module for null and passes the values by position to the
 * constructor, so a new repository is built on every call.
 */
package app.injection2

import app.banners.SubjectBannerConfigInteractor
import app.db.dao.SubjectBannerDao
import app.gift2.GiftConfigInteractor
import app.gift2.GiftEngine
import app.repository.SubjectBannerRepositoryImpl
import app.userclass.UserClassFromCacheInteractor
import com.bumptech.glide.h_2
import java.util.Objects
import javax.inject.Provider
import ru.ixviza.androidapp.model.mappers.banners.SubjectBannerMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectBannerEntityToModelMapper

class SubjectBannersInteractorFactory(
    private val module: h_2,
    private val userClassFromCacheInteractor: Provider<UserClassFromCacheInteractor>,
    private val subjectBannerConfigInteractor: Provider<SubjectBannerConfigInteractor>,
    private val subjectBannersDao: Provider<SubjectBannerDao>,
    private val subjectBannerMapper: Provider<SubjectBannerMapper>,
    private val subjectBannerEntityToModelMapper: Provider<SubjectBannerEntityToModelMapper>,
    private val giftConfigInteractor: Provider<GiftConfigInteractor>,
    private val giftEngine: Provider<GiftEngine>
) : Provider<SubjectBannerRepositoryImpl> {
    /**
     * If any provider's get() throws, construction stops at that line and no repository is
     * returned; the module check comes last, after all seven dependencies have been obtained.
     */
    override fun get(): SubjectBannerRepositoryImpl {
        val userClassFromCacheInteractor = userClassFromCacheInteractor.get()
        val subjectBannerConfigInteractor = subjectBannerConfigInteractor.get()
        val subjectBannersDao = subjectBannersDao.get()
        val subjectBannerMapper = subjectBannerMapper.get()
        val subjectBannerEntityToModelMapper = subjectBannerEntityToModelMapper.get()
        val giftConfigInteractor = giftConfigInteractor.get()
        val giftEngine = giftEngine.get()
        Objects.requireNonNull(module)
        // Arguments are matched by position, so this list must follow the
        // SubjectBannerRepositoryImpl constructor's parameter order, which is also the order of
        // this class's fields.
        return SubjectBannerRepositoryImpl(
            userClassFromCacheInteractor,
            subjectBannerConfigInteractor,
            subjectBannersDao,
            subjectBannerMapper,
            subjectBannerEntityToModelMapper,
            giftConfigInteractor,
            giftEngine
        )
    }
}
