package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renlavel.on.room.PreloadEntity

/** The stored preload JSON documents (preload_tb), one per id; called off the main thread. */
@Dao
interface PreloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: PreloadEntity)

    @Query("SELECT * FROM preload_tb WHERE id = :id")
    fun get(id: String): PreloadEntity?
}
