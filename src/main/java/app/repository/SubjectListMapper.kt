package app.repository

import app.util2.mapList
import ja.f_2

class SubjectListMapper(
    private val owner: LearningRepository2,
    private val index: Int,
) : f_2<Any, Any> {
    // indexes 0 and 1 map the list, any other index stores it
    override fun apply(t: Any): Any? {
        val result = t as List<*>
        // Only the index chooses the mapper; nothing checks that the elements fit
        // videoSubjectEntityMapper or videoEntityMapper.
        return when (index) {
            0 -> result.mapList(owner.videoSubjectEntityMapper)
            1 -> result.mapList(owner.videoEntityMapper)
            else -> owner.learningDao.insertSubjects(result)
        }
    }
}
