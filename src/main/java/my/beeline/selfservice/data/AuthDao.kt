/*
 * Room DAO over the `AuthEntity` table, holding saved auth tokens for two flows, told apart by the
 * `operationType` column. Each method defaults that column to `operation_number_purchase` or
 * `operation_mnp`, so callers normally pass nothing. Clearing methods only blank token columns and
 * never remove rows, while `deleteAll` empties the table. The suspend variants let coroutine
 * callers use the number-purchase row without blocking, and the plain methods must run off the
 * main thread, as Room requires.
 */
package my.beeline.selfservice.data

import io.reactivex.rxjava3.core.Maybe

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AuthDao {

    /**
     * A row with the same primary key is replaced as a whole, so every field takes the new value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(authEntity: AuthEntity)

    /**
     * With `limit 1`, only the first matching row is returned, and the `Maybe` completes empty
     * when no row has this `operationType`.
     */
    @Query("SELECT * FROM AuthEntity where operationType=:operationType limit 1")
    fun getNumberPurchaseAuth(operationType:String="operation_number_purchase"): Maybe<AuthEntity>

    /**
     * Calling this with no arguments sets `accessToken` to an empty string, while a non-empty
     * argument overwrites the token instead.
     */
    @Query("Update AuthEntity set accessToken= :accessToken where operationType=:operationType")
    fun clearNPAccessToken(accessToken:String="",operationType:String="operation_number_purchase")

    @Query("Update AuthEntity set refreshToken= '' where operationType=:operationType")
    fun clearNPAuthData(operationType:String="operation_number_purchase")

    /**
     * `EXISTS` checks only that a row exists, not that its refresh token is set. After
     * `clearNPAuthData` blanks the token to `''`, this still returns true.
     */
    @Query("SELECT EXISTS(SELECT refreshToken from AuthEntity where operationType=:operationType)")
    fun isNPAuthExists(operationType: String="operation_number_purchase")  : Boolean

    /**
     * These mirror the number-purchase methods for the `operation_mnp` row, with the same
     * row-exists semantics in `isMNPAuthExists`.
     */
    @Query("SELECT * FROM AuthEntity where operationType=:operationType limit 1")
    fun getMNPAuth(operationType:String="operation_mnp"): Maybe<AuthEntity>

    @Query("Update AuthEntity set accessToken= :accessToken where operationType=:operationType")
    fun clearMNPAccessToken(accessToken:String="",operationType:String="operation_mnp")

    @Query("Update AuthEntity set refreshToken= '' where operationType=:operationType")
    fun clearMNPAuthData(operationType:String="operation_mnp")

    @Query("SELECT EXISTS(SELECT refreshToken from AuthEntity where operationType=:operationType)")
    fun isMNPAuthExists(operationType: String="operation_mnp")  : Boolean

    /**
     * Every row is removed, so both the number-purchase and the MNP auth are lost together.
     */
    @Query("Delete from AuthEntity  ")
    fun deleteAll()


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(authEntity: AuthEntity)

    /**
     * The row is returned directly instead of wrapped in a `Maybe`.
     */
    @Query("SELECT * FROM AuthEntity where operationType=:operationType limit 1")
    suspend fun getNumberPurchaseAuthSuspend(operationType:String="operation_number_purchase"): AuthEntity

    @Query("Update AuthEntity set accessToken= :accessToken where operationType=:operationType")
    suspend fun clearNPAccessTokenSuspend(accessToken:String="",operationType:String="operation_number_purchase")

    @Query("Update AuthEntity set refreshToken= '' where operationType=:operationType")
    suspend fun clearNPAuthDataSuspend(operationType:String="operation_number_purchase")

    @Query("SELECT EXISTS(SELECT refreshToken from AuthEntity where operationType=:operationType)")
    suspend fun isNPAuthExistsSuspend(operationType: String="operation_number_purchase")  : Boolean
}
