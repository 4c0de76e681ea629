/*
 * Declares the basic SIM-replacement calls, most of which take the account as a plain String. They
 * cover existence and availability checks, dictionaries of delivery regions and reasons, the
 * delivery price, and creating an order and reading its info. replaceSim carries its request
 * fields as a free-form string map.
 */
package my.beeline.selfservice.data.repository.changesim

import io.reactivex.Single

import markers.PricePlanPaymentHolder

import java.util.ArrayList
import java.util.HashMap

import my.beeline.hub.data.models.CheckExistsResponse
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.changesim.DeliveryPrice
import my.beeline.selfservice.entity.changesim.DeliverySimOrder

@PricePlanPaymentHolder
interface ChangeSimRepository {

    fun checkExists(account: String): Single<CheckExistsResponse>

    fun checkChangeSimAvailable(account: String): Single<MessageScreen>

    fun getDeliveryRegions(): Single<ArrayList<Dictionary>>

    fun getReasons(): Single<ArrayList<Dictionary>>

    fun getDeliveryPrice(): Single<DeliveryPrice>

    fun createOrder(account: String, order: DeliverySimOrder): Single<MessageScreen>

    fun getChangeSimOrderInfo(account: String, orderId: String): Single<OrderInfo>

    /**
     * Unlike getChangeSimOrderInfo, this call needs no orderId, only the account.
     */
    fun getChangeSimOrderInfoUnauthorized(account: String): Single<OrderInfo>

    fun replaceSim(account: String,data:HashMap<String, String>): Single<MessageScreen>
}
