/*
 * Declares the csa_data operations: an insert that replaces on conflict, lookup by id either as an
 * RxJava Single or as a blocking call, a deliveryType update, and a full wipe.
 */
package my.beeline.selfservice.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
interface CSADataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(o: CSAData)

    @Query("SELECT * FROM csa_data WHERE id =:id")
    fun getById(id: Int): Single<CSAData>

    // Blocking call; throws when no row matches the id.
    @Query("SELECT * FROM csa_data WHERE id =:id")
    fun getByIdSuspend(id: Int): CSAData

    /**
     * An id with no matching row changes nothing.
     */
    @Query("UPDATE csa_data SET deliveryType = :deliveryType WHERE id =:id")
    fun setDeliveryType(deliveryType: String, id: Int)

    @Query("DELETE FROM csa_data")
    fun deleteAll()
}
