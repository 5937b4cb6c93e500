/*
 * Resolves a deep link to a topic from a combined subjects-and-sections result. It first requires
 * the target subject, then scans sections in order for the first one that contains the target
 * topic. It checks section access and then topic access against the user's subscription level. On
 * success it stores the topic, section uuid and section access in the engine's pendingParams and
 * signals success. A missing topic is reported as an internal error, and missing access cancels
 * the link.
 */
package app.deeplink

import app.logging.AppLog
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.deeplink.SubjectsAndSections
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic

class SubjectsSectionsConsumer(val presenter: DeepLinkEngine, val targetSubjectUuid: String, val targetTopicUuid: String) : Consumer<Any>
{
    override fun accept(o: Any?) {
        val deepLinkPresenter = this.presenter
        val result = o as SubjectsAndSections?
        val targetSubject: Subject? = deepLinkPresenter.findSubject(result!!.subjects, this.targetSubjectUuid)
        if (targetSubject != null) {
            var targetTopic: Topic? = null
            for (targetSection in result.sections) {
                val targetTopicSection = targetSection.topics.firstOrNull {topic -> targetTopicUuid == topic.uuid}
                if (targetTopicSection != null) {
                    // the first section holding the topic decides; no access means the deep link is cancelled
                    if (!deepLinkPresenter.userSubscriptionLevelInteractor.isSectionAvailable(targetSubject, targetSection)) {
                        deepLinkPresenter.notifyCancelled()
                        return
                    } else if (!deepLinkPresenter.userSubscriptionLevelInteractor.isTopicAvailable(targetSubject, targetTopicSection)) {
                        deepLinkPresenter.notifyCancelled()
                        return
                    }
                    // These keys are written only after both access checks pass, so this path
                    // writes none of them when the link is cancelled.
                    deepLinkPresenter.pendingParams["TOPIC"] = targetTopicSection
                    deepLinkPresenter.pendingParams["SECTION_UUID"] = targetSection.uuid
                    deepLinkPresenter.pendingParams["SECTION_ACCESS"] = targetSection.access
                    targetTopic = targetTopicSection
                    break
                }
            }
            if (null == targetTopic) {
                AppLog.error("DeepLinkEngineError: Target topic not found")
                deepLinkPresenter.notifyError(DeepLinkError.INTERNAL)
                return
            }
            deepLinkPresenter.notifySuccess()
        }
    }
}
