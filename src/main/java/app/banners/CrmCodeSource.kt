/*
 * One-method contract; CrmCodeRepository backs it with ResetRepository.resetProgress.
 */
package app.banners

import io.reactivex.Completable

/**
 * Sends a banner's CRM campaign code to the server; implemented by CrmCodeRepository.
 */
interface CrmCodeSource {
    fun sendCrmCode(code: String): Completable
}
