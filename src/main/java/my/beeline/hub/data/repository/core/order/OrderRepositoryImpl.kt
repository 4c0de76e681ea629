package my.beeline.hub.data.repository.core.order

import Ne.j
import Se.f_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fixedorder.data.OrderApi
import com.google.gson.Gson
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.data.models.bls.CreateOrder
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import util.toRequestParams
import android.annotation.SuppressLint

/**
 * The returned subscription is never kept or disposed, so a request keeps running after the caller
 * stops observing.
 */
@SuppressLint("CheckResult")
class OrderRepositoryImpl(
    val api: OrderApi,
    val preferences: Preferences,
    gson: Gson
) : BaseRepositoryImpl(gson), OrderRepository {

    override fun connectOrder(
        account: String,
        subAccount: String,
        orderId: Int,
        body: CreateOrder?
    ): LiveData<Resource<ConnectOrderResponse>> {
        // A fresh LiveData per call keeps results of parallel requests apart; observers see only
        // their own request.
        val data = MutableLiveData<Resource<ConnectOrderResponse>>()
        // Request runs on a background scheduler, results are delivered on the main thread;
        // loading is posted on subscribe, then either the result or the mapped error.
        f_2(
            api.connectOrder(account, subAccount, orderId, body)
                .o(cf.a_2.b)
                .m(Ge.a_2.a())
        ) { data.postValue(Resource.loading(null)) }
            .c(
                j<ConnectOrderResponse>({
                    // Set before posting success so an observer reacting to success already sees
                    // the dashboard marked stale.
                    preferences.needRefreshDashboard = true
                    data.postValue(Resource.success(it))
                },
                    {
                        // Errors are mapped through the base repository and posted as a Resource
                        // instead of reaching the caller as exceptions.
                        data.postValue(getError(it))
                    },
                    Le.a_2.c
                )
            )
        // Returned at once and empty; values arrive asynchronously via postValue, which is safe
        // from any thread.
        return data
    }

    override fun connectOrder(
        account: String,
        subAccount: String,
        orderId: Int,
        data: HashMap<String, String>
    ): LiveData<Resource<ConnectOrderResponse>> {
        val response = MutableLiveData<Resource<ConnectOrderResponse>>()
        f_2(
            api.updateOrder(account, subAccount, orderId, data.toRequestParams())
                .o(cf.a_2.b)
                .m(Ge.a_2.a())
        ) { response.postValue(Resource.loading(null)) }
            .c(
                j<ConnectOrderResponse>({
                    // An updated order also changes what the dashboard shows, so it is flagged for
                    // refresh.
                    preferences.needRefreshDashboard = true
                    response.postValue(Resource.success(it))
                },
                    {
                        response.postValue(getError(it))
                    },
                    Le.a_2.c
                )
            )
        return response
    }

    override fun createOrder(
        account: String,
        subAccount: String,
        data: HashMap<String, String>
    ): LiveData<Resource<CreateOrderResponse>> {
        // Unlike the other calls, plain creation does not flag the dashboard for refresh.
        val response = MutableLiveData<Resource<CreateOrderResponse>>()
        f_2(
            api.placeOrder(account, subAccount, data.toRequestParams())
                .o(cf.a_2.b)
                .m(Ge.a_2.a())
        ) { response.postValue(Resource.loading(null)) }
            .c(
                j<CreateOrderResponse>({
                    response.postValue(Resource.success(it))
                },
                    {
                        response.postValue(getError(it))
                    },
                    Le.a_2.c
                )
            )
        return response
    }

    override fun createAndExecuteOrder(
        account: String,
        subAccount: String,
        data: HashMap<String, String>
    ): LiveData<Resource<ConnectOrderResponse>> {
        val response = MutableLiveData<Resource<ConnectOrderResponse>>()
        f_2(
            api.executeOrder(account, subAccount, data.toRequestParams())
                .o(cf.a_2.b)
                .m(Ge.a_2.a())
        ) { response.postValue(Resource.loading(null)) }
            .c(
                j<ConnectOrderResponse>({
                    // Execution changes the account state, so the dashboard refresh flag is set as
                    // in connectOrder.
                    preferences.needRefreshDashboard = true
                    response.postValue(Resource.success(it))
                },
                    {
                        response.postValue(getError(it))
                    },
                    Le.a_2.c
                )
            )
        return response
    }
}
