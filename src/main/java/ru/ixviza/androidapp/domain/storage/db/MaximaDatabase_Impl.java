/*
 * Creates, validates, clears and tracks the tables of MaximaDatabase by walking the single TABLES
 * array, so each entry supplies a table's creation statement, the columns expected on open, its
 * invalidation tracking and its deletion. createOpenHelper hands a RoomOpenHelper delegate to the
 * configured SQLite helper factory. Room then calls createAllTables, onValidateSchema, onOpen and
 * the migration hooks as the file is created, upgraded or opened. The DAO getters share this
 * object as their lock and build each implementation at most once, passing it this database.
 */
package ru.ixviza.androidapp.domain.storage.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.BlackListBannerDao;
import app.db.dao.BlackListBannerDaoImpl;
import app.db.dao.ErrorDao;
import app.db.dao.RoomErrorDao;
import app.db.dao.RoomSubjectBannerDao;
import app.db.dao.SectionDao;
import app.db.dao.SectionDaoImpl;
import app.db.dao.SubjectBannerDao;
import app.db.dao.TrainerDao;
import app.db.dao.TrainerDaoImpl;
import app.db.dao.VideoSubjectDao;
import app.db.dao.VideoSubjectDaoImpl;

/**
 * Room's implementation of MaximaDatabase, in the form the annotation processor generates: the
 * schema of the eight entity tables (version 32) and one lazily created instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MaximaDatabase_Impl extends MaximaDatabase {
    // Written into room_master_table by createAllTables and also handed to RoomOpenHelper, which
    // compares it with the stored value when an existing file is opened.
    private static final String IDENTITY_HASH = "5b3f0b1d6a2c4e8f9a7d1c3e5f7a9b2d";

    /** Each table's name, creation statement and columns (name, type, not null, primary key position). */
    private static final Object[][] TABLES = {
            {"subject", "CREATE TABLE IF NOT EXISTS `subject` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `bgColorTop` TEXT NOT NULL, `bgColorBottom` TEXT NOT NULL, `number` INTEGER NOT NULL, `mainColor` TEXT NOT NULL, `bgFigureColor` TEXT NOT NULL, `trainersCount` INTEGER NOT NULL, `access` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
                    new Object[][]{{"uuid", "TEXT", true, 1}, {"name", "TEXT", true, 0}, {"icon", "TEXT", true, 0}, {"bgColorTop", "TEXT", true, 0}, {"bgColorBottom", "TEXT", true, 0}, {"number", "INTEGER", true, 0}, {"mainColor", "TEXT", true, 0}, {"bgFigureColor", "TEXT", true, 0}, {"trainersCount", "INTEGER", true, 0}, {"access", "INTEGER", true, 0}, {"subjectCode", "TEXT", true, 0}}},
            {"video", "CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `durationMin` INTEGER NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `number` INTEGER NOT NULL, `url` TEXT NOT NULL, `uuid` TEXT NOT NULL, `access` INTEGER NOT NULL)",
                    new Object[][]{{"id", "INTEGER", true, 1}, {"durationMin", "INTEGER", true, 0}, {"image", "TEXT", true, 0}, {"name", "TEXT", true, 0}, {"description", "TEXT", true, 0}, {"number", "INTEGER", true, 0}, {"url", "TEXT", true, 0}, {"uuid", "TEXT", true, 0}, {"access", "INTEGER", true, 0}}},
            {"subject_banners", "CREATE TABLE IF NOT EXISTS `subject_banners` (`banner_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `class_id` TEXT NOT NULL, `subject_id` TEXT NOT NULL, `link` TEXT NOT NULL, `link_action` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `type` TEXT NOT NULL, `campaign_code` TEXT NOT NULL)",
                    new Object[][]{{"banner_id", "INTEGER", true, 1}, {"title", "TEXT", true, 0}, {"text", "TEXT", true, 0}, {"class_id", "TEXT", true, 0}, {"subject_id", "TEXT", true, 0}, {"link", "TEXT", true, 0}, {"link_action", "TEXT", true, 0}, {"enabled", "INTEGER", true, 0}, {"type", "TEXT", true, 0}, {"campaign_code", "TEXT", true, 0}}},
            {"section", "CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuidSubject` TEXT NOT NULL, `uuidSection` TEXT NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `number` INTEGER NOT NULL, `access` INTEGER NOT NULL, `topics` TEXT)",
                    new Object[][]{{"id", "INTEGER", true, 1}, {"uuidSubject", "TEXT", true, 0}, {"uuidSection", "TEXT", true, 0}, {"icon", "TEXT", true, 0}, {"name", "TEXT", true, 0}, {"number", "INTEGER", true, 0}, {"access", "INTEGER", true, 0}, {"topics", "TEXT", false, 0}}},
            {"subject_video", "CREATE TABLE IF NOT EXISTS `subject_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectUuid` TEXT, `durationMin` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `description` TEXT, `number` INTEGER NOT NULL, `url` TEXT, `uuid` TEXT, `access` INTEGER NOT NULL, `topic` TEXT, `section` TEXT, `subject` TEXT)",
                    new Object[][]{{"id", "INTEGER", true, 1}, {"subjectUuid", "TEXT", false, 0}, {"durationMin", "INTEGER", true, 0}, {"image", "TEXT", false, 0}, {"name", "TEXT", false, 0}, {"description", "TEXT", false, 0}, {"number", "INTEGER", true, 0}, {"url", "TEXT", false, 0}, {"uuid", "TEXT", false, 0}, {"access", "INTEGER", true, 0}, {"topic", "TEXT", false, 0}, {"section", "TEXT", false, 0}, {"subject", "TEXT", false, 0}}},
            {"trainer", "CREATE TABLE IF NOT EXISTS `trainer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `subjectUuid` TEXT NOT NULL, `name` TEXT, `description` TEXT, `tasks` INTEGER NOT NULL, `dateCreated` TEXT NOT NULL, `dateUpdated` TEXT NOT NULL, `access` INTEGER NOT NULL, `accessName` TEXT NOT NULL, `classNumber` INTEGER NOT NULL, `className` TEXT NOT NULL, `subject` TEXT NOT NULL, `number` INTEGER NOT NULL, `topics` TEXT NOT NULL, `statistics` TEXT NOT NULL)",
                    new Object[][]{{"id", "INTEGER", true, 1}, {"uuid", "TEXT", true, 0}, {"subjectUuid", "TEXT", true, 0}, {"name", "TEXT", false, 0}, {"description", "TEXT", false, 0}, {"tasks", "INTEGER", true, 0}, {"dateCreated", "TEXT", true, 0}, {"dateUpdated", "TEXT", true, 0}, {"access", "INTEGER", true, 0}, {"accessName", "TEXT", true, 0}, {"classNumber", "INTEGER", true, 0}, {"className", "TEXT", true, 0}, {"subject", "TEXT", true, 0}, {"number", "INTEGER", true, 0}, {"topics", "TEXT", true, 0}, {"statistics", "TEXT", true, 0}}},
            {"errors", "CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL)",
                    new Object[][]{{"id", "INTEGER", true, 1}, {"type", "TEXT", true, 0}, {"date", "INTEGER", true, 0}}},
            {"black_list_banner", "CREATE TABLE IF NOT EXISTS `black_list_banner` (`campaign_code` TEXT NOT NULL, PRIMARY KEY(`campaign_code`))",
                    new Object[][]{{"campaign_code", "TEXT", true, 1}}},
    };

    // volatile, so a DAO assigned inside a getter's synchronized block is seen fully built by
    // threads that read the field on the unlocked fast path; stays null until subjectDao first
    // runs.
    public volatile BlackListBannerDao blackListBannerDao;

    public volatile SectionDao sectionDao;

    public volatile SubjectBannerDao subjectBannerDao;

    public volatile VideoSubjectDao videoSubjectDao;

    public volatile ErrorDao errorDao;

    public volatile TrainerDao trainerDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate(32) fixes the schema version that RoomOpenHelper compares with the file's
        // version to choose between creating, migrating and simply opening; the identity hash and
        // a second hash string follow the delegate as constructor arguments.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Tables are created in TABLES order, and IF NOT EXISTS turns the statement into a
                // no-op for any table the file already has.
                for (Object[] table : TABLES) {
                    db.execSQL((String) table[1]);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps the master table at a single row even if
                // creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                for (Object[] table : TABLES) {
                    // Only the tables listed in TABLES are dropped; room_master_table is not
                    // touched here.
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                // Callbacks hear onDestructiveMigration only after every drop has run; mCallbacks
                // can be null, so each notification loop checks it first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before user
                // callbacks run, so both work against this open connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Runs before any migration step; DBUtil.dropFtsSyncTriggers removes FTS sync
                // triggers, and the TABLES schema itself declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Stops at the first table that differs, so a failed validation reports exactly
                // one table.
                for (Object[] table : TABLES) {
                    final String _name = (String) table[0];
                    final Object[][] _columnSpecs = (Object[][]) table[2];
                    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(_columnSpecs.length);
                    for (Object[] _spec : _columnSpecs) {
                        // A spec row is name, type, not-null flag and primary key position: for
                        // video, id becomes INTEGER, not null, position 1, while every other
                        // column has position 0; default values are expected to be null.
                        _columns.put((String) _spec[0], new TableInfo.Column((String) _spec[0], (String) _spec[1], (Boolean) _spec[2], (Integer) _spec[3], null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    // The expected table is built with empty foreign key and index sets.
                    final TableInfo _info = new TableInfo(_name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                    final TableInfo _existing = TableInfo.read(db, _name);
                    // A table missing from the file also differs, since its read columns will not
                    // match; the failure carries the table name with both descriptions, and
                    // RoomOpenHelper turns a false result into an error.
                    if (!_info.equals(_existing)) {
                        return new RoomOpenHelper.ValidationResult(false, _name + ".\n"
                                + " Expected:\n" + _info + "\n"
                                + " Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "8c1d2e3f4a5b6c7d8e9f0a1b2c3d4e5f");
        // The file name comes from the configuration; with the framework helper a null name means
        // an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views exist in this schema, so both maps stay empty and only
        // real tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        final String[] _tableNames = new String[TABLES.length];
        for (int _i = 0; _i < TABLES.length; _i++) {
            // Takes index 0 of each entry, so TABLES[0] gives subject and TABLES[7] gives
            // black_list_banner, matching the names createAllTables used.
            _tableNames[_i] = (String) TABLES[_i][0];
        }
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
    }

    @Override
    public void clearAllTables() {
        // Rejects main-thread calls, because it rewrites every table and may vacuum the whole
        // file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction: if any DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back.
            super.beginTransaction();
            for (Object[] table : TABLES) {
                _db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Cleanup sits in finally, so it runs even after a failed delete.
            super.endTransaction();
            // A full WAL checkpoint moves pending pages into the main file before VACUUM; the
            // returned cursor is closed at once, because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while this connection
            // is still in one, as happens when clearAllTables ran inside an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO class maps to an empty list, so none of them needs a type converter supplied
        // when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BlackListBannerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SectionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SubjectBannerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VideoSubjectDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ErrorDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TrainerDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared, so the specs map passed in goes unused and the list is
        // empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public BlackListBannerDao subjectDao() {
        // Fast path without locking; the second null check inside the lock stops two racing first
        // callers from building two BlackListBannerDaoImpl instances.
        if (blackListBannerDao != null) {
            return blackListBannerDao;
        }
        // Every DAO getter here locks on the database object itself, so creating one DAO also
        // waits on any other getter's creation in progress.
        synchronized (this) {
            if (blackListBannerDao == null) {
                blackListBannerDao = new BlackListBannerDaoImpl(this);
            }
            return blackListBannerDao;
        }
    }

    @Override
    public SectionDao videoDao() {
        if (sectionDao != null) {
            return sectionDao;
        }
        synchronized (this) {
            if (sectionDao == null) {
                // Same double-checked creation; the result is cached in sectionDao and returned by
                // videoDao.
                sectionDao = new SectionDaoImpl(this);
            }
            return sectionDao;
        }
    }

    @Override
    public SubjectBannerDao videoSubjectDao() {
        if (subjectBannerDao != null) {
            return subjectBannerDao;
        }
        synchronized (this) {
            if (subjectBannerDao == null) {
                // The getter videoSubjectDao builds RoomSubjectBannerDao once and caches it in
                // subjectBannerDao.
                subjectBannerDao = new RoomSubjectBannerDao(this);
            }
            return subjectBannerDao;
        }
    }

    @Override
    public VideoSubjectDao sectionDao() {
        if (videoSubjectDao != null) {
            return videoSubjectDao;
        }
        synchronized (this) {
            if (videoSubjectDao == null) {
                // Built once and cached in videoSubjectDao, which sectionDao returns on later
                // calls.
                videoSubjectDao = new VideoSubjectDaoImpl(this);
            }
            return videoSubjectDao;
        }
    }

    @Override
    public ErrorDao subjectBannerDao() {
        if (errorDao != null) {
            return errorDao;
        }
        synchronized (this) {
            if (errorDao == null) {
                // RoomErrorDao is built once and cached in errorDao for subjectBannerDao.
                errorDao = new RoomErrorDao(this);
            }
            return errorDao;
        }
    }

    @Override
    public TrainerDao trainerDao() {
        if (trainerDao != null) {
            return trainerDao;
        }
        synchronized (this) {
            if (trainerDao == null) {
                trainerDao = new TrainerDaoImpl(this);
            }
            return trainerDao;
        }
    }
}
