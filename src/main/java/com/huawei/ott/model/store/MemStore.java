/*
 * Caches responses in the SQLite table MemTable, keyed by the Parcel-marshalled, Base64-encoded
 * request. writeQuery stores the marshalled response with the current time, and readQuery looks up
 * the same key and unmarshals it, applying a 15-minute age limit only to temporary-cache requests.
 * Both lock on the shared IptvDataHelper and close the database before returning.
 */
package com.huawei.ott.model.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.util.Base64;

import com.huawei.ott.model.mem.request.BaseRequest;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class MemStore<T, R> {
    private static final String TAG = "MemStore";

    IptvDataHelper iptvDataHandler = null;


    private static final String TABLE_NAME = "MemTable";

    /**
     * 1000 * 60 * 15 = 900,000 ms, that is 15 minutes.
     */
    private static final long CACHE_TIME = 1000 * 60 * 15L;

    public MemStore(Context cxt) {
        iptvDataHandler = IptvDataHelper.getInstance(cxt);
    }

    /**
     * The request must be a BaseRequest for the cache-type check; returns null when no row matches
     * or the stored blob is null.
     */
    public R readQuery(T ret, Class<R> cls) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        synchronized (iptvDataHandler) {
            try {
                db = iptvDataHandler.getReadableDatabase();

                // Putting the constant first means a null cache type falls to the permanent branch
                // instead of throwing.
                if (CacheType.CACHE_TEMP.equals(((BaseRequest) ret).getBufferCacheType())) {
                    String selection = "queryStr = ? and time > ?";
                    // The cutoff is now minus 900,000 ms, formatted as the write path formats
                    // "time"; the query keeps rows whose stored time text is greater than it.
                    String selectionArgs = DateCalendarUtils.formatStandard(new Date(System.currentTimeMillis() - CACHE_TIME));
                    // A hit needs byte-identical marshalled requests, so any differing field gives
                    // a different key.
                    String queryStr = Base64.encodeToString(MemStore.toBytes(ret), Base64.DEFAULT);
                    cursor = db.query(TABLE_NAME, null, selection, new String[]{queryStr, selectionArgs}, null, null, null);
                } else {
                    // if CACHE_PERM, select record whatever the time is
                    String selection = "queryStr = ?";
                    String queryStr = Base64.encodeToString(MemStore.toBytes(ret), Base64.DEFAULT);
                    cursor = db.query(TABLE_NAME, null, selection, new String[]{queryStr}, null, null, null);

                    DebugLog.debug(TAG, "CACHE_PERM" + selection);

                }

                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("responseData");
                    byte[] b = cursor.getBlob(index);
                    if (b == null)
                        return null;
                    return MemStore.<R>fromBytes(b, cls);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return null;
        }
    }

    private ContentValues objectToContentValues(T request, R response) throws UnsupportedEncodingException {

        ContentValues contentValues = new ContentValues();

        String query = Base64.encodeToString(MemStore.toBytes(request),
                Base64.DEFAULT);

        String insertTime = DateCalendarUtils.formatStandard(new Date());
        contentValues.put("time", insertTime);

        contentValues.put("queryStr", query);

        contentValues.put("responseData", MemStore.toBytes(response));

        return contentValues;
    }


    public long writeQuery(T t, R obj) {
        SQLiteDatabase db = null;
        synchronized (iptvDataHandler) {
            try {
                db = iptvDataHandler.getWritableDatabase();

                ContentValues cv = objectToContentValues(t, obj);

                long id = -1;

                // replace inserts the row, or replaces one that clashes with a table constraint,
                // and returns the row id or -1 on error; the encoding failure below returns 0
                // instead.
                id = db.replace(TABLE_NAME, null, cv);

                return id;
            } catch (UnsupportedEncodingException e) {
                DebugLog.printException(TAG, e);

                return 0;
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }

    }

    public static byte[] toBytes(Object value) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeValue writes a type tag before the value so fromBytes can rebuild it; a value
            // Parcel cannot write raises a runtime exception.
            parcel.writeValue(value);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    public static <R> R fromBytes(byte[] data, Class<R> cls) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the position at the end of the data, so it must be reset before
            // reading.
            parcel.setDataPosition(0);

            // The class loader of cls lets Parcel find the stored class's CREATOR; the cast is
            // unchecked, so a wrong type fails later at the caller.
            return (R) parcel.readValue(cls.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
