package net.galvivik.helper.lib.downloads.database;

import ab.n_2;

import androidx.annotation.NonNull;

import dao.DownloadDao;
import dao.DownloadDao_Impl;

import ig.e0_2;

import j1.f_2;
import j1.l_2;
import j1.s_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with one table, `downloads`, served through a single lazily created DownloadDao.
 */
public final class Database_Impl extends Database {
    /**
     * Volatile so the unlocked read in downloadDao() sees a fully built instance.
     */
    public volatile DownloadDao_Impl downloadDao;

    @Override
    public final l_2 e() {
        // Both maps are empty, so only the `downloads` table is registered.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new l_2(this, _shadowTablesMap, _viewTables, "downloads");
    }

    @Override
    public final n1.c_2 f(f_2 config) {
        // The first hash here must equal the one written to room_master_table in a(db).
        s_2 _openHelper = new s_2(config,
                new s_2.a_2(12) {
                    @Override
                    public final void a(o1.b_2 db) {
                        // IF NOT EXISTS makes a rerun harmless; columns must match those checked
                        // in g(db).
                        db.x(
                                "CREATE TABLE IF NOT EXISTS `downloads` (`status` TEXT NOT NULL, `downloaded_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `remaining_time` INTEGER NOT NULL, `url` TEXT NOT NULL, `additional_url` TEXT NOT NULL, `domain` TEXT NOT NULL, `name` TEXT NOT NULL, `extension` TEXT NOT NULL, `action_after` TEXT NOT NULL, `file_path` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                        db.x(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps exactly one row with id 42; change this hash
                        // together with the one passed to the helper.
                        db.x(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aca66bf6a266f207d6133df4c2a8df5f')");
                    }

                    @Override
                    public final void b(o1.b_2 db) {
                        // Dropping the table discards every stored download row.
                        db.x("DROP TABLE IF EXISTS `downloads`");
                        if (Database_Impl.this.g != null) {
                            int _size = Database_Impl.this.g.size();
                            for(int _i = 0; _i < _size; ++_i) {
                                // callbacks are only null-checked here
                                Database_Impl.this.g.get(_i).getClass();
                            }
                        }

                    }

                    @Override
                    public final void c(o1.b_2 db) {
                        if (Database_Impl.this.g != null) {
                            int _size = Database_Impl.this.g.size();

                            for(int _i = 0; _i < _size; ++_i) {
                                // callbacks are only null-checked here
                                Database_Impl.this.g.get(_i).getClass();
                            }
                        }

                    }

                    @Override
                    public final void d(o1.b_2 db) {
                        // The connection is stored before m(db) runs and before each callback's
                        // a(db), which run in list order.
                        Database_Impl.this.a = db;
                        Database_Impl.this.m(db);
                        if (Database_Impl.this.g != null) {
                            int _size = Database_Impl.this.g.size();

                            for(int _i = 0; _i < _size; ++_i) {
                                Database_Impl.this.g.get(_i).a(db);
                            }
                        }

                    }

                    @Override
                    public final void e() {

                    }

                    @Override
                    public final void f(o1.b_2 db) {
                        n_2.q(db);

                    }

                    @Override
                    public final s_2.b_2 g(o1.b_2 db) {
                        // Capacity 12 matches the twelve columns created in a(db).
                        HashMap _columnsDownloads = new HashMap(12);
                        // Every column is marked not null, matching the NOT NULL constraints in
                        // a(db).
                        _columnsDownloads.put("status", new l1.a_2.a_3(0, 1, "status", "TEXT", null, true));
                        _columnsDownloads.put("downloaded_size", new l1.a_2.a_3(0, 1, "downloaded_size", "INTEGER", null, true));
                        _columnsDownloads.put("total_size", new l1.a_2.a_3(0, 1, "total_size", "INTEGER", null, true));
                        _columnsDownloads.put("remaining_time", new l1.a_2.a_3(0, 1, "remaining_time", "INTEGER", null, true));
                        _columnsDownloads.put("url", new l1.a_2.a_3(0, 1, "url", "TEXT", null, true));
                        _columnsDownloads.put("additional_url", new l1.a_2.a_3(0, 1, "additional_url", "TEXT", null, true));
                        _columnsDownloads.put("domain", new l1.a_2.a_3(0, 1, "domain", "TEXT", null, true));
                        _columnsDownloads.put("name", new l1.a_2.a_3(0, 1, "name", "TEXT", null, true));
                        _columnsDownloads.put("extension", new l1.a_2.a_3(0, 1, "extension", "TEXT", null, true));
                        _columnsDownloads.put("action_after", new l1.a_2.a_3(0, 1, "action_after", "TEXT", null, true));
                        _columnsDownloads.put("file_path", new l1.a_2.a_3(0, 1, "file_path", "TEXT", null, true));
                        // Only `_id` has a nonzero first argument, matching its PRIMARY KEY
                        // declaration.
                        _columnsDownloads.put("_id", new l1.a_2.a_3(1, 1, "_id", "INTEGER", null, true));
                        HashSet _foreignKeysDownloads = new HashSet(0);
                        HashSet _indicesDownloads = new HashSet(0);
                        l1.a_2 _infoDownloads = new l1.a_2("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
                        l1.a_2 _existingDownloads = l1.a_2.a(db, "downloads");
                        // On mismatch, the result carries false plus the expected and found
                        // schemas; otherwise true with no message.
                        return !_infoDownloads.equals(_existingDownloads) ? new s_2.b_2(false, "downloads(net.galvivik.helper.lib.downloads.database.DownloadEntity).\n Expected:\n" + _infoDownloads + "\n Found:\n" + _existingDownloads) : new s_2.b_2(true, null);
                    }
                }, "aca66bf6a266f207d6133df4c2a8df5f", "2b4b3fa7c24ed9feb598362b0a4a3caa");
        n1.c_2.b_2 _sqliteConfig = new n1.c_2.b_2(config.a, config.b, _openHelper, false, false);
        return config.c.a(_sqliteConfig);
    }

    @Override
    public final List<k1.a_2> g(@NonNull LinkedHashMap<Class<? extends e0_2>, e0_2> autoMigrationSpecs) {
        // No automatic migrations are supplied, so the list is empty.
        return Arrays.asList(new k1.a_2[0]);
    }

    @Override
    public final Set<Class<? extends e0_2>> i() {
        // No migration spec classes are required.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // DownloadDao needs no type converters.
        _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DownloadDao downloadDao() {
        // Double-checked locking: the fast path skips the lock, and the recheck inside it ensures
        // only one DownloadDao_Impl is ever created.
        if (this.downloadDao != null) {
            return this.downloadDao;
        } else {
            synchronized(this) {
                if (this.downloadDao == null) {
                    this.downloadDao = new DownloadDao_Impl(this);
                }

                return this.downloadDao;
            }
        }
    }
}
