/*
 * Implements the banner black list by forwarding each call one-to-one to a
 * SubjectSelectionRepository and returning its Single or Completable unchanged; nothing is kept
 * here.
 */
package app.banners

import app.repository.SubjectSelectionRepository
import io.reactivex.Completable
import io.reactivex.Single

/** The banner black list, kept in the database through the black list repository. */
class BlackListBannerRepository(
    private val blackListBannerRepository: SubjectSelectionRepository,
) : BlackListBannerInteractor {

    override fun getBlackList(): Single<List<String>> = blackListBannerRepository.getSubjectNames()

    override fun addToBlackList(campaignCode: String): Completable =
        blackListBannerRepository.selectSubject(campaignCode)

    /**
     * getAction maps to refreshSubjects.
     */
    override fun getAction(): Completable = blackListBannerRepository.refreshSubjects()
}
