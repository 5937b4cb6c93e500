/*
 * Implements CrmCodeSource by handing the code to ResetRepository.resetProgress and returning its
 * Completable unchanged.
 */
package app.banners

import app.repository.ResetRepository
import io.reactivex.Completable

/** Sends a banner's CRM campaign code through the CRM campaign repository. */
class CrmCodeRepository(
    private val crmCampaignRepository: ResetRepository,
) : CrmCodeSource {

    override fun sendCrmCode(code: String): Completable = crmCampaignRepository.resetProgress(code)
}
