/*
 * Declares the order operations for an account and sub-account: connecting an order by id, placing
 * a new order, and creating and executing one in a single call. Each returns a LiveData of
 * Resource for callers to observe.
 */
package my.beeline.hub.data.repository.core.order

import androidx.lifecycle.LiveData
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.data.models.bls.CreateOrder
import my.beeline.hub.data.models.custom.Resource

interface OrderRepository {
    fun connectOrder(
        account: String,
        subAccount: String,
        orderId: Int,
        body: CreateOrder?
    ): LiveData<Resource<ConnectOrderResponse>>

    /**
     * An overload of connectOrder that takes loose string fields instead of a CreateOrder body.
     */
    fun connectOrder(
        account: String,
        subAccount: String,
        orderId: Int,
        data: HashMap<String, String>
    ): LiveData<Resource<ConnectOrderResponse>>

    fun createOrder(
        account: String,
        subAccount: String,
        data: HashMap<String, String>
    ): LiveData<Resource<CreateOrderResponse>>

    fun createAndExecuteOrder(
        account: String,
        subAccount: String,
        data: HashMap<String, String>
    ): LiveData<Resource<ConnectOrderResponse>>
}
