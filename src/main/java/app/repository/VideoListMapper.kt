package app.repository

import app.deeplink2.ValueMapper
import da.v_2
import ja.f_2

class VideoListMapper(
    private val owner: LearningRepository2,
    private val index: Int,
) : f_2<Any, Any> {
    override fun apply(t: Any): Any? {
        return when (index) {
            // index 0: an empty video list is loaded anew, otherwise passed on
            0 -> {
                val videos = t as List<*>
                if (videos.isEmpty()) {
                    val userUuid = owner.userInteractor.getUser().n(ValueMapper.USER_UUID_MAPPER)
                    // The user's UUID is fetched first and passed to UserUuidToTrainersFunction
                    // with selector 0.
                    ta.i(userUuid, UserUuidToTrainersFunction(owner, 0))
                } else {
                    v_2.m(videos)
                }
            }
            // other index: load and store the subjects of the user, then read them back
            else -> {
                // At other indexes the input must be the user UUID string, or the cast throws.
                val userUuid = t as String
                val subjects = owner.api.getSubjects(userUuid).n(UserUuidToTrainersFunction(owner, 1))
                // SubjectListMapper index 2 stores the subjects; the value returned comes from
                // learningDao, not the API response.
                ta.j(subjects, SubjectListMapper(owner, 2)).d(owner.learningDao.getSubjects())
            }
        }
    }
}
