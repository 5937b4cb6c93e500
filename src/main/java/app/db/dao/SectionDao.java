/*
 * Declares Room access to two tables tied to a subject UUID: section rows and subject_video rows.
 * Reads return one subject's rows sorted by number, inserts replace conflicting rows, and deletes
 * clear either one subject's sections or a whole table.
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

import ru.ixviza.androidapp.model.db.SectionEntity;
import ru.ixviza.androidapp.model.db.VideoSubjectEntity;

@Dao
public interface SectionDao {

    @NotNull
    @Query("SELECT * FROM section WHERE uuidSubject = :uuid ORDER BY number")
    Single<List<SectionEntity>> getByUuidSubject(@NotNull String uuid);

    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(@NotNull List<SectionEntity> sectionEntities);

    @NotNull
    @Query("DELETE FROM section WHERE uuidSubject = :uuid")
    Completable deleteByUuidSubject(@NotNull String uuid);

    @NotNull
    @Query("DELETE FROM section")
    Completable deleteAll();

    /**
     * This table names its subject column subjectUuid, unlike uuidSubject in the section table.
     */
    @NotNull
    @Query("SELECT * FROM subject_video WHERE subjectUuid = :uuid ORDER BY number")
    Single<List<VideoSubjectEntity>> getVideoSubjects(@NotNull String uuid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Completable insertVideoSubjects(@NotNull List<VideoSubjectEntity> videoSubjects);

    /**
     * Unlike sections, videos cannot be deleted per subject here; this clears the videos of every
     * subject.
     */
    @NotNull
    @Query("DELETE FROM subject_video")
    Completable deleteVideoSubjects();
}
