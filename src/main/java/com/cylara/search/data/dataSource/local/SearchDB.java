/*
 * Room database with one table, for SearchDBEntity rows, reached through searchDao. It is at
 * schema version 1 and exports no schema, so any change to the entity requires raising the
 * version.
 */
package com.cylara.search.data.dataSource.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cylara.search.data.entity.SearchDBEntity;

import org.jetbrains.annotations.NotNull;

@Database(entities = {SearchDBEntity.class}, version = 1, exportSchema = false)
public abstract class SearchDB extends RoomDatabase {
    @NotNull
    public abstract SearchLocalDataSourceImpl.SearchDao searchDao();
}
