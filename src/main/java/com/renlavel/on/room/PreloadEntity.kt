/*
 * Room table row caching a JSON string under a string id, with a timestamp that defaults to zero.
 */
package com.renlavel.on.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "preload_tb")
data class PreloadEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "json")
    var json: String = "",
    @ColumnInfo(name = "timestamp")
    var timestamp: Long = 0,
)
