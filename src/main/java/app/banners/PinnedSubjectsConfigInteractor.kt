/*
 * Implemented by PinnedSubjectsConfigRepository, which reads the config anew on every call.
 */
package app.banners

import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.PinnedSubjectsConfig

/** Which subjects are pinned to the top of the subject list, from remote config. */
interface PinnedSubjectsConfigInteractor {
    fun getConfig(): Single<PinnedSubjectsConfig>
}
