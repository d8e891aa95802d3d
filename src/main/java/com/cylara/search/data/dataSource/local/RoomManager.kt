/*
 * Builds the search Room database from a stored application context on each read of searchDB, so
 * setAppContext must be called first.
 */
package com.cylara.search.data.dataSource.local

import android.content.Context
import androidx.room.Room

object RoomManager {
    private lateinit var applicationContext: Context

    val searchDB: SearchDB
        get() = Room.databaseBuilder(applicationContext, SearchDB::class.java, "db_name").build()

    fun setAppContext(context: Context) {
        applicationContext = context.applicationContext
    }
}
