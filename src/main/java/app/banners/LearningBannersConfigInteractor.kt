/*
 * Implemented by LearningBannersConfigRepository, which keeps the first config it reads
 * successfully.
 */
package app.banners

import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.LearningBannersConfig

/** The learning tab's banners as the remote config describes them. */
interface LearningBannersConfigInteractor {
    val config: Single<LearningBannersConfig>
}
