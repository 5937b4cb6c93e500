/*
 * Implemented by SubjectBannersConfigRepository, which keeps the first config it reads
 * successfully.
 */
package app.banners

import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse

/** The subject screen's banners as the remote config describes them. */
interface SubjectBannerConfigInteractor {
    val config: Single<SubjectBannersResponse>
}
