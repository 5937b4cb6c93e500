/*
 * Picks one of two behaviours for LearningRepository2 by caseIndex. Index 0 takes a list: a
 * non-empty one goes to Single.m, and an empty one goes through ta.i with the user class value and
 * VideoListMapper. Any other index saves the list through subjectDao.saveAll.
 */
package app.repository

import ja.Function
import app.learning2.TopicsMapper
import da.Single

class EntityListFunction(
    private val repository: LearningRepository2,
    // Selects which of the two mappings this instance performs
    private val caseIndex: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        return when (caseIndex) {
            0 -> {
                val self = repository
                val vs = value as List<*>
                if (vs.isEmpty()) {
                    ta.i(
                        self.userClassInteractor.getUserClass().n(TopicsMapper.USER_UUID),
                        VideoListMapper(self, 1)
                    )
                } else {
                    Single.m(vs)
                }
            }
            else -> repository.subjectDao.saveAll(value as List<Nothing>)
        }
    }
}
