/*
 * Builds the Room database for one purchase-status table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema, then passes it to the configured
 * SQLite open-helper factory. When the delegate opens a connection it stores the connection and
 * starts the invalidation tracker, which watches the same table named in
 * createInvalidationTracker. clearAllTables empties that table. purchaseStatusDao lazily builds
 * one RoomPurchaseStatusDao that every caller of this instance shares. The schema is at version 1
 * and declares no auto-migrations or required type converters.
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

import app.db.dao.PurchaseStatusDao;
import app.db.dao.RoomPurchaseStatusDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDatabase_Impl extends ProfileDatabase {
    // Holds the single DAO for this database. It is volatile so that the unsynchronized read in
    // purchaseStatusDao sees a fully built object once another thread has published it.
    public volatile RoomPurchaseStatusDao purchaseStatusDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Version 1 is passed to the delegate, and the two hash strings are handed to
        // RoomOpenHelper with it; the first also appears in the row written by createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Columns match the TableInfo built in onValidateSchema; change both together or
                // validation on open will fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseStatusEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userUUID` TEXT NOT NULL, `purchaseSource` TEXT NOT NULL, `revenue` REAL NOT NULL, `date` TEXT NOT NULL)");
                // Room's bookkeeping table keeps the schema identity hash that RoomOpenHelper
                // compares when it opens the database.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb7357fe0e2e9643a7183b2140e5abea')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `PurchaseStatusEntity`");
                // Every registered callback is told about the destructive migration after the
                // table is dropped, so it can react to the lost data.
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
                // The connection and the change tracking are set up before any registered callback
                // runs, so callbacks that touch the database find both in place.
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
                // Clears full-text-search sync triggers before migration; there are no full-text
                // tables here, so this runs with nothing to remove.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because there is no post-migration work for this schema.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase db) {
                // Describes the expected table: id is the only primary-key column (position 1),
                // and every column is not-null with no default. There are no foreign keys or
                // indices.
                final HashMap<String, TableInfo.Column> _columnsPurchaseStatusEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsPurchaseStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchaseStatusEntity.put("userUUID", new TableInfo.Column("userUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchaseStatusEntity.put("purchaseSource", new TableInfo.Column("purchaseSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchaseStatusEntity.put("revenue", new TableInfo.Column("revenue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchaseStatusEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPurchaseStatusEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPurchaseStatusEntity = new TableInfo("PurchaseStatusEntity", _columnsPurchaseStatusEntity, _foreignKeysPurchaseStatusEntity, _indicesPurchaseStatusEntity);
                // Reads the actual schema from the open database. If, for example, an older file
                // lacked the `date` column, the two TableInfo values would differ and the result
                // below would be invalid, carrying both descriptions.
                final TableInfo _existingPurchaseStatusEntity = TableInfo.read(db, "PurchaseStatusEntity");
                if (!_infoPurchaseStatusEntity.equals(_existingPurchaseStatusEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PurchaseStatusEntity(ru.ixviza.androidapp.model.db.profile.PurchaseStatusEntity).\n"
                            + " Expected:\n" + _infoPurchaseStatusEntity + "\n"
                            + " Found:\n" + _existingPurchaseStatusEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eb7357fe0e2e9643a7183b2140e5abea", "6fdefb07c25d6517cb3b8ab47705244c");
        // The open helper takes the context and file name from the Room configuration, so the
        // factory supplied there decides how the file is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps because there are no full-text shadow tables and no views; only
        // PurchaseStatusEntity is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PurchaseStatusEntity");
    }

    @Override
    public void clearAllTables() {
        // Blocking work, so calling it from the main thread is rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction; if it throws, endTransaction in the
            // finally block rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PurchaseStatusEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced and its cursor closed at
            // once, pushing the deletions into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(PurchaseStatusDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so an empty fixed-size list is returned.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set each call; no auto-migration specs are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public PurchaseStatusDao purchaseStatusDao() {
        // Fast path without a lock once the DAO has been built.
        if (purchaseStatusDao != null) {
            return purchaseStatusDao;
        } else {
            // Double-checked locking: the second null test under the lock ensures that threads
            // racing on first use build only one DAO.
            synchronized(this) {
                if(purchaseStatusDao == null) {
                    purchaseStatusDao = new RoomPurchaseStatusDao(this);
                }
                return purchaseStatusDao;
            }
        }
    }
}
