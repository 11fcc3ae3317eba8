/*
 * Room generates the code for these four calls on one table: add or replace rows, read every row,
 * delete one row or clear them all.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renlavel.on.room.AppMidImageEntity

/** The stored mid-banner images (app_mid_image_tb); called off the main thread. */
@Dao
interface AppMidImageDao {
    /**
     * A row whose key already exists is overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: AppMidImageEntity)

    @Query("SELECT * FROM app_mid_image_tb")
    fun getAll(): List<AppMidImageEntity>

    @Query("DELETE FROM app_mid_image_tb")
    fun deleteAll()

    @Delete
    fun delete(entity: AppMidImageEntity)
}
