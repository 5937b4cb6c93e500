/*
 * Declares an asynchronous contract that turns a VideoModel into a VideoSourceModel, delivered as
 * a single RxJava result.
 */
package app.media;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.VideoModel;

import app.video.VideoSourceModel;

public interface VideoLoader {

    @NotNull
    Single<VideoSourceModel> load(@NotNull VideoModel videoModel);

    final class VideoLoadException extends Exception {

    }
}
