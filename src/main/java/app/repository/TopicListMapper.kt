package app.repository

import app.util2.mapList
import ja.f_2

class TopicListMapper(
    private val owner: LearningRepository2,
    private val index: Int,
) : f_2<Any, Any> {
    // index 0 maps the list, any other index stores it
    override fun apply(t: Any): Any? {
        val result = t as List<*>
        return when (index) {
            // Index 0 uses only sectionEntityMapper, and storing uses only topicDao.
            0 -> result.mapList(owner.sectionEntityMapper)
            else -> owner.topicDao.insertAll(result)
        }
    }
}
