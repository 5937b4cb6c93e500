/*
 * Decides whether a subject's sections come from the given list or from a reload. The reload
 * deletes the stored sections for uuid and fetches them with api.getSections. It runs them through
 * ListMapperByOwner2, ActionDispatcher and TopicListMapper, then reads them back with
 * getSectionsByUUID.
 */
package app.repository

import ja.Function
import app.callbacks.ActionDispatcher
import da.Single

class SubjectSectionsFunction(
    private val forceRefresh: Boolean,
    private val repository: LearningRepository2,
    private val uuid: String
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        val forceRefresh = forceRefresh
        val self = repository
        val subjectUuid = uuid
        val list = value as List<*>
        // When forceRefresh is true, the reload runs even for a non-empty list; when it is false
        // and, say, three sections are stored, those three are returned unchanged.
        return if (list.isEmpty() || forceRefresh) {
            self.subjectDao.deleteSections(subjectUuid)
                .d(self.api.getSections(subjectUuid))
                .n(ListMapperByOwner2(self, 1))
                .n(ActionDispatcher(subjectUuid, 6))
                .k(TopicListMapper(self, 1))
                .d(self.subjectDao.getSectionsByUUID(subjectUuid))
        } else {
            Single.m(list)
        }
    }
}
