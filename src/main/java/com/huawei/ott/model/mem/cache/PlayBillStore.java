/*
 * Caches PlayBill entries in the SQLite "playbills" table. Each row keeps an id, a channel_id,
 * start and end times as formatted text, and a MemStore-serialized PlayBill blob. Reads run raw
 * queries and rebuild PlayBill objects from the blob column, while writes batch their inserts or
 * deletes in transactions. Every method locks on the IptvDataHelper object and opens and closes
 * the database inside the call.
 */
package com.huawei.ott.model.mem.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.store.IptvDataHelper;
import com.huawei.ott.model.store.MemStore;
import com.huawei.ott.utils.DateCalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayBillStore {
	IptvDataHelper databaseHandler = null;
	public PlayBillStore(Context context)
	{
		databaseHandler = IptvDataHelper.getInstance(context);
	}
	
	/**
	 * Selects a channel's playbills that overlap the window: those starting in [from, to), ending
	 * in (from, to], or starting before from and ending after to. With from 10:00 and to 12:00, a
	 * 09:00–13:00 entry matches the third clause, while 12:00–13:00 matches none, since touching
	 * only a boundary does not count. The bounds are compared against the stored strings, so they
	 * must use the same format that playbillToContentValues writes.
	 */
	public List<PlayBill> query(Channel channel, String fromUTCTime,
			String toUTCTime) {
		String query = "select * from playbills"
				+ " where channel_id = ?  and ((start_time"
				+ ">=? and start_time <?)" + " or ("
				+ "end_time>? and "
				+ "end_time<=?)" + " or ("
				+ "start_time<? and "
				+ "end_time>?))";

		String[] selectArgs = { channel.getId(), fromUTCTime, toUTCTime,
				fromUTCTime, toUTCTime, fromUTCTime, toUTCTime };
		return queryPlayBillByArgs(query, selectArgs);
	}
	
	public List<PlayBill> queryAllPlayBill(){
		return queryPlayBillByArgs("select * from playbills ", new String[]{});
	}
	
	/**
	 * Reads the object from column index 4 of each row, so any query passed in must return the
	 * serialized data at that index; an empty result gives an empty list.
	 */
	public List<PlayBill> queryPlayBillByArgs(String query, String[] selectArgs){
		synchronized (databaseHandler) {
			List<PlayBill> playBillList = new ArrayList<PlayBill>();
			PlayBill bill = null;
			SQLiteDatabase playBillDb = null;
			Cursor playBillcursor = null;
			try {
				playBillDb = databaseHandler.getReadableDatabase();

				playBillcursor = playBillDb.rawQuery(query, selectArgs);

				if (playBillcursor.moveToFirst()) {
					do {
						bill = MemStore.fromBytes(playBillcursor.getBlob(4),
								PlayBill.class);
						playBillList.add(bill);

					} while (playBillcursor.moveToNext());
				}
			} finally {
				if (playBillcursor != null)
					playBillcursor.close();
				if (playBillDb != null)
					playBillDb.close();
			}

			return playBillList;
		}
	}
	
	public void deleteAllPlayBill(){
		synchronized (databaseHandler) {
			SQLiteDatabase db = null;
			try {
				db = databaseHandler.getWritableDatabase();
				db.execSQL("delete from playbills");
			} finally {
				if (db != null)
					db.close();
			}
		}
	}
	
	/**
	 * delete all playbill of the channel list
	 */
	public int deleteAllPlaybillInChannels(List<String> channels) {
		// All deletes run in one transaction and their row counts are summed. An empty list
		// returns 0, and a failure rolls back every delete in the batch.
		synchronized (databaseHandler) {
			int count = 0;
			SQLiteDatabase sqlDb = databaseHandler.getWritableDatabase();
			if (sqlDb != null) {
				sqlDb.beginTransaction();
				try {
					for (String id : channels) {
						String[] selectArgs = { id };
						// channel_id = channel
						count += sqlDb.delete(
								"playbills",
								"channel_id = ? ",
								selectArgs);
					}

					sqlDb.setTransactionSuccessful();
				} finally {
					sqlDb.endTransaction();
					sqlDb.close();
				}
			}
			return count;
		}
	}

	
	/**
	 * Returns the number of rows removed; the filter is the same three-clause overlap test as
	 * query, with its arguments bound in the same order.
	 */
	public int deleteChannel(String channelId, String start, String end){
		synchronized (databaseHandler) {
			int count = 0;
			SQLiteDatabase db = null;
			try {

				db = databaseHandler.getWritableDatabase();

				// delete the channel's playbills overlapping the time range
				String[] selectArgs = { channelId, start, end, start, end, start,
						end };
				String where = "channel_id"
						+ " = ?  and ((start_time>=? and "
						+ "start_time <?)" + " or ("
						+ "end_time>? and "
						+ "end_time<=?)" + " or ("
						+ "start_time<? and "
						+ "end_time>?))";
				count = db.delete("playbills", where, selectArgs);

			} finally {
				if (db != null)
					db.close();
			}
			return count;
		}

	}
	
	/**
	 * Lists each channel id that has at least one playbill row, once per id.
	 */
	public List<String> queryAllChannel() {
		synchronized (databaseHandler) {
			List<String> channelIds = new ArrayList<String>();

			SQLiteDatabase channelDb = null;
			Cursor channelCursor = null;
			try {
				channelDb = databaseHandler.getReadableDatabase();

				channelCursor = channelDb.rawQuery("select distinct  "
						+ "channel_id  from "
						+ "playbills ", new String[] {});

				if (channelCursor.moveToFirst()) {
					do {
						channelIds.add(channelCursor.getString(0));
					} while (channelCursor.moveToNext());
				}
			} finally {
				if (channelCursor != null)
					channelCursor.close();
				if (channelDb != null)
					channelDb.close();
			}

			return channelIds;
		}
	}
	
	/**
	 * replace inserts each row, or overwrites one that conflicts on a unique key, without clearing
	 * other rows first, so this merges into existing data; the transaction keeps the batch
	 * all-or-nothing.
	 */
	public void putAll(List<PlayBill> playBillList){
		synchronized (databaseHandler) {
			SQLiteDatabase playBillDB = databaseHandler.getWritableDatabase();
			if (playBillDB != null) {
				playBillDB.beginTransaction();
				try {
					for (PlayBill playBill : playBillList) {
						playBillDB.replace("playbills", null,
								playbillToContentValues(playBill));
					}

					playBillDB.setTransactionSuccessful();
				} finally {
					playBillDB.endTransaction();
					playBillDB.close();
				}
			}
		}
	}
	
	private ContentValues playbillToContentValues(PlayBill playBill){
		ContentValues values = new ContentValues();
		String startTime = DateCalendarUtils.getFormatString(playBill.getUTCStartTimeAsDate());
		String endTime =  DateCalendarUtils.getFormatString(playBill.getUTCEndTimeAsDate());
		values.put("id", playBill.getId());
		values.put("channel_id", playBill.getChannelId());
		values.put("start_time", startTime);
		values.put("end_time", endTime);
		values.put("data", MemStore.toBytes(playBill));
		return values;
	}
}
