/*
 * Implements DownloadDao over a Room database, running raw SQL on the writable database for every
 * call. Reads share one SELECT whose column order row() depends on, so the two must change
 * together. Inserts go through ContentValues, and updates bind their values as parameters to
 * execSQL.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import net.galvivik.helper.lib.downloads.database.DownloadEntity;

public final class DownloadDao_Impl implements DownloadDao {
    /**
     * Column positions 0 to 11 are what row() reads; adding or reordering a column here shifts
     * every index there.
     */
    private static final String SELECT = "SELECT status, downloaded_size, total_size, remaining_time, url, additional_url, domain, name, extension, action_after, file_path, _id FROM downloads";
    private final RoomDatabase __db;

    public DownloadDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public long insert(DownloadEntity d) {
        ContentValues values = new ContentValues();
        values.put("status", d.getStatus());
        values.put("downloaded_size", d.getDownloadedSize());
        values.put("total_size", d.getTotalSize());
        values.put("remaining_time", d.getRemainingTime());
        values.put("url", d.getUrl());
        values.put("additional_url", d.getAdditionalUrl());
        values.put("domain", d.getDomain());
        values.put("name", d.getName());
        values.put("extension", d.getExtension());
        values.put("action_after", d.getActionAfter());
        values.put("file_path", d.getFilePath());
        // CONFLICT_ABORT makes a constraint clash fail the insert instead of replacing the
        // existing row.
        return db().insert("downloads", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Override
    public DownloadEntity get(long id) {
        try (Cursor c = db().query(SELECT + " WHERE _id = ?", new Object[]{id})) {
            // Null when no row has that id; try-with-resources closes the cursor either way.
            return c.moveToFirst() ? row(c) : null;
        }
    }

    @Override
    public List<DownloadEntity> withStatus(String... statuses) {
        List<DownloadEntity> rows = new ArrayList<>();
        // One placeholder per status, e.g. two statuses give "?, ?", so the values are bound
        // rather than spliced into the SQL; rows return in ascending _id order.
        String marks = String.join(", ", Collections.nCopies(statuses.length, "?"));
        try (Cursor c = db().query(SELECT + " WHERE status IN (" + marks + ") ORDER BY _id", statuses)) {
            while (c.moveToNext()) rows.add(row(c));
        }
        return rows;
    }

    private static DownloadEntity row(Cursor c) {
        return new DownloadEntity(c.getString(0), c.getLong(1), c.getLong(2), c.getLong(3), c.getString(4), c.getString(5),
                c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10), c.getLong(11));
    }

    @Override
    public void setStatus(long id, String status) {
        db().execSQL("UPDATE downloads SET status = ? WHERE _id = ?", new Object[]{status, id});
    }

    @Override
    public void setProgress(String filePath, String status, long downloadedSize, long totalSize) {
        // The subquery picks the highest _id for that path; if no row has that path, the subquery
        // is NULL and nothing is updated.
        db().execSQL("UPDATE downloads SET status = ?, downloaded_size = ?, total_size = ? WHERE _id = (SELECT MAX(_id) FROM downloads WHERE file_path = ?)",
                new Object[]{status, downloadedSize, totalSize, filePath});
    }
}
