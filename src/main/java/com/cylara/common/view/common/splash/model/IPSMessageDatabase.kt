/*
 * Keeps one Room database named "messages" for IPSMessage rows, built lazily by getDatabase and
 * reached through messageDao.
 */
package com.cylara.common.view.common.splash.model

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import unnamed.IPSMessage
import unnamed.IPSMessageDao

@Database(entities = [IPSMessage::class], version = 1, exportSchema = false)
abstract class IPSMessageDatabase : RoomDatabase() {

    abstract fun messageDao(): IPSMessageDao

    companion object {
        /**
         * Volatile lets the unlocked null check see an instance another thread has just stored.
         */
        @Volatile
        private var instance: IPSMessageDatabase? = null

        fun getDatabase(
            context: Context
        ): IPSMessageDatabase? {
            if (instance == null) {
                synchronized(IPSMessageDatabase::class) {
                    // Rechecked under the lock so two threads that both pass the outer check build
                    // only one database.
                    if (instance == null) instance = Room.databaseBuilder(
                        context.applicationContext,
                        IPSMessageDatabase::class.java, "messages"
                    )
                        .build()
                }
            }
            return instance
        }
    }
}
