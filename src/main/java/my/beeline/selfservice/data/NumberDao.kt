/*
 * Declares the storage operations for NumberToBuy records: reads returned as an RxJava Single or
 * through suspend calls, a blocking row count and wipe, whole-record inserts, and single-column
 * updates that each pick the row by its id.
 */
package my.beeline.selfservice.data

import io.reactivex.rxjava3.core.Single

interface NumberDao {

  fun getAllNumbers(): Single<List<NumberToBuy>>

  fun getById(id: Int): Single<NumberToBuy>

  suspend fun getByIdV2(id: Int): NumberToBuy

  fun count(): Int

  fun deleteAll()

  abstract fun setHash(hash: String?, id: Int)

  abstract fun setProcessId(processId: String?, id: Int)

  abstract fun setPriceplanId(priceplanId: String, id: Int)

  fun insert(o: NumberToBuy)


  suspend fun insertV2(o: NumberToBuy)


  abstract fun setPricePlanChecked(isChecked: Boolean, id: Int)

  abstract fun setTotalPaymentAmount(totalPaymentAmount: Int, id: Int)
}
