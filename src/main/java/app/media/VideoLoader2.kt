package app.media

import auth.AuthInteractor
import io.reactivex.Single
import app.video.VideoService
import app.video.VideoSourceModel
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import okhttp3.OkHttpClient

class VideoLoader2(private val authInteractor: AuthInteractor, private val okHttpClient: OkHttpClient) :
    VideoLoader {

    override fun load(videoModel: VideoModel): Single<VideoSourceModel> {
        // fromCallable defers building the source until subscription.
        return Single.fromCallable {
            // The model URL is passed through unchanged and always played as HLS (Kinescope).
            VideoSourceModel(videoModel.url, VideoService.KINESCOPE)
        }
    }
}
