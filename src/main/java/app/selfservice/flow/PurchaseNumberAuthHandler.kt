/*
 * Handles one step of a number purchase, picked by mode. Mode 0 saves the tokens from an
 * AuthResponseV2 and continues with a purchase-status check. Any other mode records idData with
 * the buy-number purpose. A value of the wrong type throws ClassCastException.
 */
package app.selfservice.flow

import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import app.lazy.LambdaDispatcher
import io.reactivex.SingleSource

class PurchaseNumberAuthHandler(
    private val repository: NumberPurchaseUseCase,
    private val idData: IdData,
    private val mode: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when(mode) {
            0 ->{
                val data = value as AuthResponseV2
                // The tokens are inserted before the status Single is built, so they stay stored
                // even if the later check fails.
                repository.authDao.insert(
                    AuthEntity(
                        "operation_number_purchase",
                        data.accessToken,
                        data.refreshToken,
                        data.expiresIn,
                        data.refreshExpiresIn
                    )
                )
                // Each status is passed to a LambdaDispatcher built with repository, 9 and idData,
                // and its result is cast to SingleSource.
                val next = LambdaDispatcher(repository, 9, idData)
                return repository.numbersRepository.checkNumberPurchaseStatus()
                    .flatMap { status -> next.invoke(status) as SingleSource<Any?> }
            }
            else -> {
                val data = value as MessageScreen
                // apply changes the shared idData in place, so the purpose stays set on the
                // instance this handler holds.
                repository.idDataDao.insert(idData.apply { purpose = "purposeBuyNumber" })
                return Unit

            }
        }


    }
}
