/*
 * Declares the buy-number calls as suspend functions: five wrap their payload in ApiResult, which
 * the app.money extensions such as onSuccess and map unwrap, while requestNumberCode returns
 * nothing and loadNumberOffers returns the NumberToBuy bare.
 */
package app.numbers.repository

import app.money.ApiResult
import java.util.HashSet
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.ReserveNumber

/**
 * Suspend repository of the buy-number flow (the Java callers pass each call's continuation).
 */
interface NumberRepository {
    suspend fun requestNumberCode(number: String, offerId: String)

    suspend fun loadNumbers(): ApiResult<List<Dictionary>>

    suspend fun loadNumberOffers(): NumberToBuy

    suspend fun loadNumberDetails(): ApiResult<List<NumberCategory>>

    /**
     * A HashSet, so each category id goes at most once.
     */
    suspend fun updateNumbers(numbersCategoryIds: HashSet<Long>): ApiResult<List<GoldenNumbers>>

    /**
     * The payload is nullable, so a success may carry no server-driven screen.
     */
    suspend fun reserveNumber(body: ReserveNumber): ApiResult<ServerDrivenDesignDto?>

    suspend fun loginToBuyNumber(body: LoginToBuyNumber): ApiResult<AuthResponseV2>
}
