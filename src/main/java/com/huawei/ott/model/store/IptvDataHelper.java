/*
 * Opens the single local iptv.db through one shared helper. Every create, upgrade and writable
 * open runs create-if-not-exists for MemTable, channels and playbills, so whichever path first
 * opens the database finds them present. ObjectStore shares this instance, locks on it and adds
 * its own tables when they are first used. deleteTable empties a table only after finding it in
 * sqlite_master.
 */
package com.huawei.ott.model.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The client's local cache database: cached middleware answers (MemTable), channels, playbills
 * and the per-class object tables of ObjectStore.
 */
public class IptvDataHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "iptv.db";

    private static final int DB_VERSION = 1;

    /**
     * The one helper for the process. ObjectStore synchronizes on it, so all stores share this
     * lock.
     */
    private static IptvDataHelper instance;

    /**
     * The application context is kept, so an Activity passed in is not held by the singleton. Only
     * the first call's context is used; later arguments are ignored once the instance exists.
     */
    public static synchronized IptvDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IptvDataHelper(context.getApplicationContext());
        }
        return instance;
    }

    private IptvDataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // DDL cannot run on a read-only connection, so table creation is left to the next writable
        // open.
        if (!db.isReadOnly()) {
            createTables(db);
        }
    }

    private static void createTables(SQLiteDatabase db) {
        // queryStr is unique, so a second insert of the same query string violates the constraint;
        // writers must replace or update the existing row instead.
        db.execSQL("create table if not exists MemTable (id integer primary key autoincrement,"
                + " queryStr text unique, time text, responseData blob)");
        db.execSQL("create table if not exists channels (id text primary key, data blob)");
        db.execSQL("create table if not exists playbills (id text primary key, channel_id text,"
                + " start_time text, end_time text, data blob)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With DB_VERSION at 1 there are no migration steps: only missing tables are added, and
        // existing rows are kept.
        createTables(db);
    }

    /** Empties a table; the tables ObjectStore makes are created on use, so a missing one is skipped. */
    public synchronized void deleteTable(String table) {
        SQLiteDatabase db = getWritableDatabase();
        android.database.Cursor c = db.rawQuery(
                "select name from sqlite_master where type = 'table' and name = ?", new String[]{table});
        try {
            if (c.moveToFirst()) {
                // Double quotes are stripped and the name is wrapped in quotes; for example, a"b
                // becomes "ab". Rows are deleted but the table stays.
                db.execSQL("delete from \"" + table.replace("\"", "") + "\"");
            }
        } finally {
            c.close();
        }
    }
}
