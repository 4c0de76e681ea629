/*
 * Asks the interactor's repository to transform the account's token, and on success passes the
 * result to a FunctionConsumer built around an AccountTokenCallback for that account.
 */
package my.beeline.selfservice.domain

import io.reactivex.Single
import my.beeline.hub.data.repository.beeline_pay.FunctionConsumer

class TokenLambda(private val interactor: NumbersInteractor) : (String) -> Single<String> {
    override fun invoke(account: String): Single<String> {
        return interactor.repository.transformToken(account)
                .doOnSuccess(FunctionConsumer(AccountTokenCallback(interactor, account), 4))
    }
}
