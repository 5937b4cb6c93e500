/*
 * Declares the Room database for subject, video, section, trainer, error and banner entities, at
 * schema version 32. AppTypeConverters handles the column types that Room cannot store directly.
 * Room generates the concrete class, and each abstract accessor returns a DAO over these tables.
 */
package ru.ixviza.androidapp.domain.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.room.converters.AppTypeConverters
import app.db.dao.BlackListBannerDao
import app.db.dao.ErrorDao
import app.db.dao.SectionDao
import app.db.dao.SubjectBannerDao
import app.db.dao.TrainerDao
import app.db.dao.VideoSubjectDao
import ru.ixviza.androidapp.model.db.ErrorEntity
import ru.ixviza.androidapp.model.db.SectionEntity
import ru.ixviza.androidapp.model.db.SubjectEntity
import ru.ixviza.androidapp.model.db.TrainerEntity
import ru.ixviza.androidapp.model.db.VideoEntity
import ru.ixviza.androidapp.model.db.VideoSubjectEntity
import ru.ixviza.androidapp.model.db.banners.BlackListBannerEntity
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity

/**
 * Changing any listed entity's schema means raising version, and Room then needs a migration or a
 * destructive fallback when the database is built, or opening an existing file fails.
 */
@Database(
    entities = [
        SubjectEntity::class,
        VideoEntity::class,
        SubjectBannerEntity::class,
        SectionEntity::class,
        VideoSubjectEntity::class,
        TrainerEntity::class,
        ErrorEntity::class,
        BlackListBannerEntity::class
    ], version = 32
)
@TypeConverters(AppTypeConverters::class)
abstract class MaximaDatabase : RoomDatabase() {

    /**
     * Room binds each accessor by its return type alone, so subjectDao() yields a
     * BlackListBannerDao, whatever its name suggests.
     */
    abstract fun subjectDao(): BlackListBannerDao

    abstract fun videoDao(): SectionDao

    abstract fun videoSubjectDao(): SubjectBannerDao

    abstract fun sectionDao(): VideoSubjectDao

    abstract fun subjectBannerDao(): ErrorDao

    abstract fun trainerDao(): TrainerDao

}
