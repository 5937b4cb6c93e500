package app.repository

import io.reactivex.functions.Function
import app.util2.mapItem
import app.util2.mapList
import ru.ixviza.androidapp.model.db.VideoEntity

class VideoEntityMapper(
    private val repository: LearningRepository2,
    // Selects which of the two mappings this instance performs
    private val caseIndex: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // Case 0 maps stored VideoEntity rows one at a time; any other index maps an API response
        // list with videoResponseToSubjectEntityMapper.
        return when (caseIndex) {
            0 -> {
                val self = repository
                val list = value as List<VideoEntity>
                list.map { self.videoEntityToModelMapper.mapItem(it) }
            }
            else -> repository.videoResponseToSubjectEntityMapper.mapList(value as List<Nothing>)
        }
    }
}
