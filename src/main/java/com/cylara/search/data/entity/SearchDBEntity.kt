/*
 * Room row of the recent_search table, unique per title, stamped with creation time in
 * milliseconds.
 */
package com.cylara.search.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_search")
data class SearchDBEntity(
    @PrimaryKey
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis()
)
