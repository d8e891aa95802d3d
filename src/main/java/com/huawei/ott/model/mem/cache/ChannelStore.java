/*
 * Caches channels in the SQLite "channels" table, one row per channel, with its id in column 0 and
 * a MemStore-serialized Channel blob in column 1. Every method locks on the IptvDataHelper object
 * and opens and closes the database within the call, so calls sharing that helper run one at a
 * time. saveChannels rewrites the whole table, and the read methods rebuild Channel objects from
 * the blobs.
 */
package com.huawei.ott.model.mem.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.store.IptvDataHelper;
import com.huawei.ott.model.store.MemStore;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelStore {
	IptvDataHelper databaseHandler = null;
	public ChannelStore(Context context)
	{
		databaseHandler = IptvDataHelper.getInstance(context);
	}
	
	
	/**
	 * A LinkedHashMap keeps the cursor's row order. If two rows share an id, the later object
	 * replaces the earlier one but keeps its position. An empty table yields an empty map.
	 */
	public Map<String, Channel> getAllChannelMap(){
		synchronized (databaseHandler) {
			Map<String, Channel> channelMap = new LinkedHashMap<String, Channel>();
			Channel channel = null;
			SQLiteDatabase db = null;
			Cursor allChannelCursor = null;
			try {
				db = databaseHandler.getReadableDatabase();
				allChannelCursor = db.rawQuery(
						"select * from channels", null);
				if (allChannelCursor.moveToFirst()) {
					do {
						channel = MemStore.fromBytes(allChannelCursor.getBlob(1), Channel.class);				
						// The id from the row's column overrides whatever id came out of the blob.
						channel.setId(allChannelCursor.getString(0));
						channelMap.put(channel.getId(), channel);
					} while (allChannelCursor.moveToNext());
				}
			} finally {
				if (allChannelCursor != null)
					allChannelCursor.close();
				if (db != null)
					db.close();
			}
			DebugLog.info(ChannelStore.class.getName(), "got channel list from database. " +channelMap.size());
			return channelMap;
		}
		
	}
    
    /**
     * Returns null when no row matches; if several match, only the first is used.
     */
    public Channel getChannelById(String channelId){
		synchronized (databaseHandler) {
			Channel ret = null;
			SQLiteDatabase db = null;
			Cursor channelCursor = null;
			try {
				db = databaseHandler.getReadableDatabase();
				String selectStr = "id = ?";
				channelCursor = db.query("channels",
						null, selectStr, new String[]{channelId}, null, null, null);
				if (channelCursor.moveToFirst()) {
					ret = MemStore.fromBytes(channelCursor.getBlob(1), Channel.class);				
					ret.setId(channelCursor.getString(0));
				}
			} finally {
				if (channelCursor != null)
					channelCursor.close();
				if (db != null)
					db.close();
			}

			return ret;
		}
	}
	
	public List<Channel> getAllChannels(){
		Map<String, Channel> map = getAllChannelMap();
		return new ArrayList<Channel>(map.values());
	}
	
	public void deleteAllChannels(){
		synchronized (databaseHandler) {
			SQLiteDatabase db = null;
			try{
				db = databaseHandler.getWritableDatabase();
				db.execSQL("delete from channels");
			}finally{
				if(db != null)
					db.close();
			}
		}
	}
	
	/**
	 * Deleting and inserting in one transaction makes this a full replacement: an empty list
	 * leaves the table empty. An exception before setTransactionSuccessful rolls back the delete
	 * and keeps the old rows.
	 */
	public void saveChannels(List<Channel>list){
		synchronized (databaseHandler) {
			SQLiteDatabase channelDb = databaseHandler
					.getWritableDatabase();
			if (channelDb != null) {
				channelDb.beginTransaction();
				try {
					channelDb.execSQL("delete from channels");
					for (Channel channel : list ) {
						channelDb.replace("channels", null,
								channelToContentValues(channel));
					}
					channelDb.setTransactionSuccessful();
				} finally {
					channelDb.endTransaction();
					channelDb.close();
				}
			}
		}
	}
	
	private ContentValues channelToContentValues(Channel channel) {
		ContentValues values = new ContentValues();
		values.put("id", channel.getId());
		values.put("data", MemStore.toBytes(channel));
		return values;
	}
}
