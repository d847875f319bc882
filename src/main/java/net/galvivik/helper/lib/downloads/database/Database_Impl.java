/*
 * Implements a Room database over a single downloads table. createOpenHelper builds a
 * RoomOpenHelper delegate that creates the table and the identity-hash row and checks the live
 * schema against the expected columns. When a connection opens, the delegate stores it, starts
 * invalidation tracking and notifies the registered callbacks. createInvalidationTracker watches
 * the same table name. clearAllTables empties the table in a transaction and then checkpoints and
 * vacuums. downloadDao lazily builds one shared DAO bound to this database. No automatic
 * migrations or type converters are declared.
 */
package net.galvivik.helper.lib.downloads.database;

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

import dao.DownloadDao;
import dao.DownloadDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Database_Impl extends Database {
    /**
     * Holds the single DAO instance, created lazily in downloadDao(). It is volatile so that a
     * thread taking the unlocked fast path sees a fully published instance.
     */
    public volatile DownloadDao_Impl downloadDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the database has no shadow tables and no views. Only the
        // downloads table is tracked for invalidation.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloads");
    }

    /**
     * The delegate is built for schema version 12 and handles creating, dropping, opening,
     * pre-migrating and validating. The helper is then wrapped in a platform open helper from the
     * configured factory.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash here must equal the one written to room_master_table in createAllTables(db).
        RoomOpenHelper _openHelper = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(12) {
                    @Override
                    public final void createAllTables(SupportSQLiteDatabase db) {
                        // IF NOT EXISTS makes a rerun harmless; columns must match those checked
                        // in onValidateSchema(db).
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `downloads` (`status` TEXT NOT NULL, `downloaded_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `remaining_time` INTEGER NOT NULL, `url` TEXT NOT NULL, `additional_url` TEXT NOT NULL, `domain` TEXT NOT NULL, `name` TEXT NOT NULL, `extension` TEXT NOT NULL, `action_after` TEXT NOT NULL, `file_path` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                        // room_master_table holds a single row with key 42. INSERT OR REPLACE
                        // overwrites the stored identity hash instead of failing when the row
                        // already exists.
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aca66bf6a266f207d6133df4c2a8df5f')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase db) {
                        // Only the downloads table is dropped. room_master_table is left in place.
                        db.execSQL("DROP TABLE IF EXISTS `downloads`");
                        if (Database_Impl.this.mCallbacks != null) {
                            int _size = Database_Impl.this.mCallbacks.size();
                            for(int _i = 0; _i < _size; ++_i) {
                                // callbacks are only null-checked here
                                Database_Impl.this.mCallbacks.get(_i).getClass();
                            }
                        }

                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase db) {
                        if (Database_Impl.this.mCallbacks != null) {
                            int _size = Database_Impl.this.mCallbacks.size();

                            for(int _i = 0; _i < _size; ++_i) {
                                // callbacks are only null-checked here
                                Database_Impl.this.mCallbacks.get(_i).getClass();
                            }
                        }

                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase db) {
                        // The connection is stored before internalInitInvalidationTracker(db) runs and before each callback's
                        // onOpen(db), which run in list order.
                        Database_Impl.this.mDatabase = db;
                        Database_Impl.this.internalInitInvalidationTracker(db);
                        if (Database_Impl.this.mCallbacks != null) {
                            int _size = Database_Impl.this.mCallbacks.size();

                            for(int _i = 0; _i < _size; ++_i) {
                                Database_Impl.this.mCallbacks.get(_i).onOpen(db);
                            }
                        }

                    }

                    // Nothing needs to run after a migration for this schema.
                    @Override
                    public final void onPostMigrate(SupportSQLiteDatabase db) {

                    }

                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase db) {
                        // Room's FTS sync triggers are removed before migrations run. No FTS
                        // tables are declared in this schema.
                        DBUtil.dropFtsSyncTriggers(db);

                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Capacity 12 matches the twelve columns created in createAllTables(db).
                        HashMap _columnsDownloads = new HashMap(12);
                        // Every column is marked not null, matching the NOT NULL constraints in
                        // createAllTables(db).
                        _columnsDownloads.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("downloaded_size", new TableInfo.Column("downloaded_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("remaining_time", new TableInfo.Column("remaining_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("additional_url", new TableInfo.Column("additional_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("action_after", new TableInfo.Column("action_after", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDownloads.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // Only `_id` has a nonzero key position, matching its PRIMARY KEY
                        // declaration.
                        _columnsDownloads.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // The expected table has no foreign keys and no indices, so the live table
                        // must also have none to compare equal.
                        HashSet _foreignKeysDownloads = new HashSet(0);
                        HashSet _indicesDownloads = new HashSet(0);
                        TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
                        // Reads the actual column, key and index layout of downloads from the open
                        // connection.
                        TableInfo _existingDownloads = TableInfo.read(db, "downloads");
                        // On a mismatch, the result is a failure whose message prints the expected
                        // schema and then the found schema so the differing column can be spotted.
                        // On a match, the result is a success with a null message.
                        return !_infoDownloads.equals(_existingDownloads) ? new RoomOpenHelper.ValidationResult(false, "downloads(net.galvivik.helper.lib.downloads.database.DownloadEntity).\n Expected:\n" + _infoDownloads + "\n Found:\n" + _existingDownloads) : new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "aca66bf6a266f207d6133df4c2a8df5f", "2b4b3fa7c24ed9feb598362b0a4a3caa");
        // The open helper is registered as the callback, so create, open and upgrade events from
        // the platform helper reach the delegate above. The file name comes from config.name.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list because no automatic migrations are defined. Any version change
        // must rely on migrations supplied elsewhere in the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set means that no auto-migration spec classes have to be provided.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // DownloadDao is mapped to an empty list, meaning it needs no type converters.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Fails fast when called on the main thread, before any database work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so it either removes every row or, if it
            // throws, none.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `downloads`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction. If setTransactionSuccessful() was not
            // reached, the delete is rolled back.
            super.endTransaction();
            // A full WAL checkpoint copies the write-ahead log into the main database file. The
            // returned cursor is closed right away because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when a caller's outer
            // transaction is still open after the nested endTransaction().
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final DownloadDao downloadDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this.downloadDao != null) {
            return this.downloadDao;
        } else {
            synchronized(this) {
                // The second check inside the lock lets only the first of several racing threads
                // create the DAO. The others return that same instance.
                if (this.downloadDao == null) {
                    this.downloadDao = new DownloadDao_Impl(this);
                }

                return this.downloadDao;
            }
        }
    }
}
