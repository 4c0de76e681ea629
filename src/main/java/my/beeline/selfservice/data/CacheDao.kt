/*
 * Declares access to the key-value cache table: an insert that replaces on conflict, lookup by key
 * as an RxJava Single, and clearing every entry.
 */
package my.beeline.selfservice.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
interface CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(o: CacheEntity)

    @Query("SELECT * FROM cache WHERE key=:key")
    fun get(key: String): Single<CacheEntity>

    @Query("DELETE FROM cache")
    fun deleteAll()
}
