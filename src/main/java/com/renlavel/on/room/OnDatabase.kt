/*
 * Room database that registers the preload and image entity tables at schema version 1 and exposes
 * a DAO for each.
 */
package com.renlavel.on.room

import androidx.room.Database
import androidx.room.RoomDatabase

import dao.AppMidImageDao
import dao.PreloadDao

@Database(entities = [PreloadEntity::class, AppMidImageEntity::class], version = 1)
abstract class OnDatabase : RoomDatabase() {
    abstract fun appMidImageDao(): AppMidImageDao
    abstract fun preloadDao(): PreloadDao
}
