/*
 * Lists persistence operations for PortationData records keyed by an integer id, offered as plain,
 * suspend and RxJava 3 calls.
 */
package my.beeline.selfservice.data

import io.reactivex.rxjava3.core.Single

interface PortationDao {

    fun insert(portationData: PortationData)

    suspend fun insertSuspend(portationData: PortationData)

    /**
     * This Single is RxJava 3, not the RxJava 2 type used by NumberPurchaseAPI.
     */
    fun getById(id: Int): Single<PortationData>

    fun count(): Int

    suspend fun getPortationData(id: Int): PortationData?

    fun setPriceplanId(priceplanId: String, id: Int)

    fun setTotalPaymentAmount(totalPaymentAmount: Int, id: Int)

    fun setPricePlanChecked(isChecked: Boolean, id: Int)

    fun deleteAll()
}
