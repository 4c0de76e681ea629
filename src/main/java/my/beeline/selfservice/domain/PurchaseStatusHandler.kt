/*
 * Stores the returned tokens and expiry values in the auth DAO under the
 * "operation_number_purchase" key. It then requests the number purchase status and continues
 * through FlatMapAdapter with PurchaseFollowUp.
 */
package my.beeline.selfservice.domain

import io.reactivex.Single

import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.numbers.FlatMapAdapter
import my.beeline.selfservice.entity.AuthResponseV2

class PurchaseStatusHandler(
    private val data: IdData,
    private val interactor: NumbersInteractor
) : (AuthResponseV2) -> Single<*> {
    override fun invoke(authResponse: AuthResponseV2): Single<*> {
        // The insert runs synchronously inside invoke, so the tokens are saved before the status
        // request is built.
        interactor.authDao.insert(
            AuthEntity(
                "operation_number_purchase",
                authResponse.accessToken,
                authResponse.refreshToken,
                authResponse.expiresIn,
                authResponse.refreshExpiresIn
            )
        )
        return interactor.repository.checkNumberPurchaseStatus().flatMap(
                FlatMapAdapter(PurchaseFollowUp(data, interactor), 1)
            )
    }
}
