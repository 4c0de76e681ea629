/*
 * Declares storage for a self-service session: access and refresh tokens with their lifetimes and
 * login time, plus order id, phone number, smart SIM flag and current operation.
 * tokensChangedObservable hands out String changes as an RxJava Observable.
 */
package my.beeline.hub.data.preferences

import io.reactivex.Observable

interface SelfServicePreferences {

    fun auth(authToken: String, refreshToken: String, expiresIn: Long, refreshExpiresIn: Long)

    fun tokensChangedObservable(): Observable<String>

    val isSelfServiceTokenExist: Boolean

    val selfServiceToken: String

    val selfServiceTokenLifetime: Long

    val selfServiceLoggedInTimeInMillis: Long

    val selfServiceRefreshToken: String

    /**
     * Clears both tokens, while clearSelfServiceAccessToken clears only the access token.
     */
    fun clearSelfServiceTokens()

    fun clearSelfServiceAccessToken()

    var orderId: String

    fun clearOrderId()

    fun setPhoneNumber(value: String)

    fun getPhoneNumber(): String

    var isSmartSim: Boolean

    fun setSelfServiceCurrentOperation(type: String)

    fun getSelfServiceCurrentOperation(): String
}
