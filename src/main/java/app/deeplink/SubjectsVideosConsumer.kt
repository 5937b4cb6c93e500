/*
 * Confirms a deep link to a video. When both the target subject and the target video are found in
 * the combined result, it records under IS_TRAINERS_ENABLED whether the subject's trainersCount is
 * non-zero, then signals success. Otherwise nothing is signalled, and a null result throws.
 */
package app.deeplink

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.deeplink.SubjectsAndVideos
import ru.ixviza.androidapp.model.domain.learning.Subject

class SubjectsVideosConsumer(val presenter: DeepLinkEngine, val targetSubjectUuid: String, val targetVideoUuid: String) : Consumer<Any>
{
    override fun accept(o: Any?) {
        val deepLinkPresenter = this.presenter
        val result = o as SubjectsAndVideos?
        val targetSubject: Subject? = deepLinkPresenter.findSubject(result!!.subjects, this.targetSubjectUuid)
        if (targetSubject != null && deepLinkPresenter.findVideo(result.videos, this.targetVideoUuid) != null) {
            deepLinkPresenter.pendingParams["IS_TRAINERS_ENABLED"] =
                    (targetSubject.trainersCount != 0)
            deepLinkPresenter.notifySuccess()
        }
    }
}
