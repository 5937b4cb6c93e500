/*
 * Declares Room access to the subject and video tables, with a batch insert, a full read and a
 * full delete for each; inserts replace conflicting rows.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.db.SubjectEntity;
import ru.ixviza.androidapp.model.db.VideoEntity;

@Dao
public interface VideoSubjectDao {

    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertSubjects(@NotNull List<SubjectEntity> subjectEntities);

    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertVideos(@NotNull List<VideoEntity> videos);

    @NotNull
    @Query("SELECT * FROM subject ORDER BY number")
    Single<List<SubjectEntity>> getSubjects();

    /**
     * No ORDER BY here, so unlike getSubjects the row order is whatever SQLite returns.
     */
    @NotNull
    @Query("SELECT * FROM video")
    Single<List<VideoEntity>> getVideos();

    /**
     * Subjects and videos are cleared separately; deleting one table leaves the other's rows in
     * place.
     */
    @NotNull
    @Query("DELETE FROM subject")
    Completable deleteSubjects();

    @NotNull
    @Query("DELETE FROM video")
    Completable deleteVideos();

}
