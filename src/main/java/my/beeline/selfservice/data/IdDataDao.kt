/*
 * Room access to IdData rows selected by purpose. Reads and inserts come in a plain or Single form
 * and a suspend V2 form, and deleteAll empties the table.
 */
package my.beeline.selfservice.data

import io.reactivex.rxjava3.core.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface IdDataDao {

  @Query("SELECT * FROM IdData WHERE purpose = :purpose ")
  fun getByPurpose(purpose: String): Single<IdData>

  /**
   * When no row matches, V2 returns null, while the Single form signals an error instead.
   */
  @Query("SELECT * FROM IdData WHERE purpose = :purpose ")
  suspend fun getByPurposeV2(purpose: String): IdData?

  @Insert
  fun insert(idData: IdData)

  @Insert
  suspend fun insertV2(idData: IdData)

  @Query("DELETE FROM IdData")
  fun deleteAll()
}
