/*
 * Picks one of two mappings for LearningRepository2 by caseIndex. Index 0 treats the value as a
 * user uuid: it requests that user's videos from the api, passes them through VideoEntityMapper
 * with index 1, then through ta.j with ListMapperByOwner, and continues with learningDao.getAll.
 * Any other index maps a response list with subjectResponseMapper.
 */
package app.repository

import ja.Function
import app.util2.mapList

class UserUuidToTrainersFunction(
    private val repository: LearningRepository2,
    // Selects which of the two mappings this instance performs
    private val caseIndex: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        return when (caseIndex) {
            0 -> {
                val self = repository
                val userUuid = value as String
                val singleList = self.api.getVideos(userUuid).n(VideoEntityMapper(self, 1))
                val trainers = ta.j(singleList, ListMapperByOwner(self, 1))
                    .d(self.learningDao.getAll())
                trainers
            }
            else -> repository.subjectResponseMapper.mapList(value as List<Nothing>)
        }
    }
}
