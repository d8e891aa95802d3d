/*
 * Room database implementation with one table, IPSMessage, holding an auto-increment id, a
 * required integer message_id and a nullable text message. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates that table, stores the schema hash in
 * room_master_table, and forwards create and open events to the registered callbacks. The
 * invalidation tracker watches only IPSMessage, clearAllTables empties it inside a transaction,
 * and messageDao lazily builds one DAO instance that every caller shares.
 */
package com.cylara.common.view.common.splash.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.IPSMessageDao;
import unnamed.IPSMessageDao_Impl;

public class IPSMessageDatabase_Impl extends IPSMessageDatabase {
  /**
   * volatile so the unlocked read in messageDao sees a DAO that another thread has fully
   * constructed.
   */
  public volatile IPSMessageDao _messageDao;

  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The hash stored in room_master_table must equal the identity
    // hash passed to RoomOpenHelper, which compares the two when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IPSMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed key, so INSERT OR REPLACE keeps room_master_table at a single
        // row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1076f79b3debfa9915a83c9dac87ed49\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `IPSMessage`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and invalidation tracking started before any user callback
        // runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each column records its name, type, not-null flag and primary-key position (1 for id, 0
        // for the other columns). TableInfo.read returns the actual table, and any difference,
        // such as a missing column, throws with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsIPSMessage = new HashMap<String, TableInfo.Column>(3);
        _columnsIPSMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIPSMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0));
        _columnsIPSMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIPSMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIPSMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIPSMessage = new TableInfo("IPSMessage", _columnsIPSMessage, _foreignKeysIPSMessage, _indicesIPSMessage);
        final TableInfo _existingIPSMessage = TableInfo.read(_db, "IPSMessage");
        if (! _infoIPSMessage.equals(_existingIPSMessage)) {
          throw new IllegalStateException("Migration didn't properly handle IPSMessage(com.cylara.common.view.common.splash.model.IPSMessage).\n"
                  + " Expected:\n" + _infoIPSMessage + "\n"
                  + " Found:\n" + _existingIPSMessage);
        }
      }
    }, "1076f79b3debfa9915a83c9dac87ed49", "22c9ab057adfb4c048084940f438862a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only IPSMessage is listed, so observers hear only about writes to that table.
    return new InvalidationTracker(this, "IPSMessage");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread, because the delete, checkpoint and VACUUM all block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IPSMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending changes into the main
      // file. VACUUM runs only when no transaction is open, because SQLite refuses it inside one,
      // as happens when the caller holds an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IPSMessageDao messageDao() {
    // Double-checked locking: once the DAO is set, the fast path returns without locking, and the
    // recheck under the lock makes concurrent first calls create only one IPSMessageDao_Impl.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new IPSMessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
