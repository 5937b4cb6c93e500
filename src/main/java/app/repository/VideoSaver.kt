/*
 * Acts as an Rx function that turns a loaded list into a Completable insert on one of the
 * repository's two DAOs, chosen by kind.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.db.VideoEntity
import ru.ixviza.androidapp.model.db.VideoSubjectEntity

/**
 * Saves loaded videos into the repository's cache: [kind] 0 the list of all videos, any other
 * kind the videos of one subject.
 */
class VideoSaver(
    private val repository: LearningRepository2,
    private val kind: Int,
) : Function<List<*>, Completable> {

    /**
     * Because of erasure these casts are unchecked, so a wrong element type fails only when the
     * DAO reads the items, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(videos: List<*>): Completable = when (kind) {
        // Only 0 selects insertVideos; kinds 1 and -3 both fall through to insertVideoSubjects.
        0 -> repository.learningDao.insertVideos(videos as List<VideoEntity>)
        else -> repository.subjectDao.insertVideoSubjects(videos as List<VideoSubjectEntity>)
    }
}
