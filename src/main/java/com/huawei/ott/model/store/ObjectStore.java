/*
 * Keeps objects of type T as blobs, serialized through MemStore.toBytes and read back with
 * fromBytes, in a table per name inside the shared cache database. Inserts return SQLite row ids,
 * and callers keep these ids to update or delete single rows later. Each database access creates
 * its table if missing and runs inside synchronized(helper), so every ObjectStore instance shares
 * one lock with the others.
 */
package com.huawei.ott.model.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps parcelable objects in a table of their own (named after their class) in the cache
 * database, one row each, by row id.
 */
public class ObjectStore<T> {

    private final IptvDataHelper helper;

    public ObjectStore(Context context) {
        helper = IptvDataHelper.getInstance(context);
    }

    /**
     * Runs create-if-not-exists on every access, so no setup call is needed before the first
     * insert or read of a table.
     */
    private SQLiteDatabase open(String table) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("create table if not exists " + name(table)
                + " (id integer primary key autoincrement, data blob)");
        return db;
    }

    /**
     * Removes any double quotes and wraps the rest in quotes; for example, Channel becomes
     * "Channel" and a"b becomes "ab".
     */
    private static String name(String table) {
        return "\"" + table.replace("\"", "") + "\"";
    }

    public Long insertOneObject(String table, T obj) {
        synchronized (helper) {
            ContentValues values = new ContentValues();
            values.put("data", MemStore.toBytes(obj));
            // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be
            // inserted.
            return open(table).insert(name(table), null, values);
        }
    }

    /**
     * Each insert takes the lock on its own, so the batch is not atomic: rows stored before a
     * failure stay. Objects whose insert returned -1 are left out of the map. Map order is
     * insertion order; for example, [a, b] in a fresh table gives {a=1, b=2}. Objects equal by
     * equals share one key, and that key keeps the last id.
     */
    public Map<T, Long> insertObjectList(String table, List<T> objs) {
        Map<T, Long> ids = new LinkedHashMap<T, Long>();
        for (T obj : objs) {
            Long id = insertOneObject(table, obj);
            if (id > -1) {
                ids.put(obj, id);
            }
        }
        return ids;
    }

    public Map<T, Long> getObjectList(Class<T> cls, String table) {
        Map<T, Long> objs = new LinkedHashMap<T, Long>();
        synchronized (helper) {
            // Sorted by id, so the map lists objects in the order they were inserted.
            Cursor c = open(table).query(name(table), new String[]{"id", "data"}, null, null, null, null, "id");
            try {
                while (c.moveToNext()) {
                    // Objects are the keys, so rows that decode to equal objects leave one entry
                    // holding the later row's id.
                    objs.put(MemStore.fromBytes(c.getBlob(1), cls), c.getLong(0));
                }
            } finally {
                c.close();
            }
        }
        return objs;
    }

    public void deleteTable(String table) {
        synchronized (helper) {
            // Deletes rows but keeps the table. AUTOINCREMENT keeps counting, so the ids of
            // deleted rows are not handed out again.
            open(table).delete(name(table), null, null);
        }
    }

    public void deleteOneObject(Long id, String table) {
        if (id == null) {
            return;
        }
        synchronized (helper) {
            // A null id returns early. An id with no matching row deletes nothing and raises no
            // error.
            open(table).delete(name(table), "id = ?", new String[]{String.valueOf(id)});
        }
    }

    public void updateOneObject(String table, Long id, T obj) {
        if (id == null) {
            return;
        }
        synchronized (helper) {
            ContentValues values = new ContentValues();
            values.put("data", MemStore.toBytes(obj));
            // An id that matches no row changes nothing, and no error is raised.
            open(table).update(name(table), values, "id = ?", new String[]{String.valueOf(id)});
        }
    }
}
