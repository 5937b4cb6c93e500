package app.repository

import app.util2.mapList
import ja.f_2

class ListMapperByOwner(
    private val owner: LearningRepository2,
    private val index: Int,
) : f_2<Any, Any> {
    // index 0 maps the list, any other index stores it
    override fun apply(t: Any): Any? {
        // A non-List input throws ClassCastException; element types are not checked.
        val result = t as List<*>
        return when (index) {
            0 -> result.mapList(owner.videoModelMapper)
            else -> owner.learningDao.insertVideos(result)
        }
    }
}
