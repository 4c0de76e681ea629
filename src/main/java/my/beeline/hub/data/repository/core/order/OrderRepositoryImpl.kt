/*
 * Implements OrderRepository by turning TelcoApiService's RxJava Maybe calls into LiveData of
 * Resource. Every method follows one pattern. It creates a fresh MutableLiveData, subscribes to
 * the API call at once, and posts loading on subscribe. It then posts success or an error built by
 * the inherited getError, and returns the LiveData before the request finishes. Successful
 * connect, update and execute calls also set the isNeedRefreshDashboard flag in Preferences, but
 * placing an order does not.
 */
package my.beeline.hub.data.repository.core.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network4.TelcoApiService
import com.google.gson.Gson
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.data.models.bls.CreateOrder
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.utils.toJSONObject
import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.schedulers.Schedulers

/**
 * The lint CheckResult check is suppressed for the whole class, and no subscription handle is
 * kept, so each request runs until its Maybe ends whether or not anyone observes the result.
 */
@SuppressLint("CheckResult")
class OrderRepositoryImpl(
    val api: TelcoApiService,
    val preferences: Preferences,
    gson: Gson
) : BaseRepositoryImpl(gson), OrderRepository {

    override fun connectOrder(
        account: String,
        subAccount: String,
        orderId: Int,
        body: CreateOrder?
    ): LiveData<Resource<ConnectOrderResponse>> {
        // A new LiveData is made per call, so each caller sees only its own request. postValue
        // lets values be set from any thread, though LiveData may merge posts that arrive before
        // the main thread handles them.
        val data = MutableLiveData<Resource<ConnectOrderResponse>>()
        // Request runs on a background scheduler, results are delivered on the main thread;
        // loading is posted on subscribe, then either the result or the mapped error.
        (
            api.connectOrder(account, subAccount, orderId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).doOnSubscribe { data.postValue(Resource.loading(null)) }
            .subscribe(
                MaybeCallbackObserver<ConnectOrderResponse>({
                    // The refresh flag is set before success is posted, so an observer reacting to
                    // success already finds it set.
                    preferences.isNeedRefreshDashboard = true
                    data.postValue(Resource.success(it))
                },
                    {
                        // Failures become a Resource through the inherited getError. If the Maybe
                        // completes with no value, the empty action runs and the LiveData keeps
                        // its loading value.
                        data.postValue(getError(it))
                    },
                    Functions.EMPTY_ACTION
                )
            )
        return data
    }

    override fun connectOrder(
        account: String,
        subAccount: String,
        orderId: Int,
        data: HashMap<String, String>
    ): LiveData<Resource<ConnectOrderResponse>> {
        // Follows the same flow as the first connectOrder, but the string map is converted with
        // toJSONObject and sent through updateOrder.
        val response = MutableLiveData<Resource<ConnectOrderResponse>>()
        (
            api.updateOrder(account, subAccount, orderId, data.toJSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).doOnSubscribe { response.postValue(Resource.loading(null)) }
            .subscribe(
                MaybeCallbackObserver<ConnectOrderResponse>({
                    preferences.isNeedRefreshDashboard = true
                    response.postValue(Resource.success(it))
                },
                    {
                        response.postValue(getError(it))
                    },
                    Functions.EMPTY_ACTION
                )
            )
        return response
    }

    override fun createOrder(
        account: String,
        subAccount: String,
        data: HashMap<String, String>
    ): LiveData<Resource<CreateOrderResponse>> {
        val response = MutableLiveData<Resource<CreateOrderResponse>>()
        (
            api.placeOrder(account, subAccount, data.toJSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).doOnSubscribe { response.postValue(Resource.loading(null)) }
            .subscribe(
                MaybeCallbackObserver<CreateOrderResponse>({
                    // Unlike the other three methods, a successful placeOrder leaves
                    // isNeedRefreshDashboard untouched.
                    response.postValue(Resource.success(it))
                },
                    {
                        response.postValue(getError(it))
                    },
                    Functions.EMPTY_ACTION
                )
            )
        return response
    }

    override fun createAndExecuteOrder(
        account: String,
        subAccount: String,
        data: HashMap<String, String>
    ): LiveData<Resource<ConnectOrderResponse>> {
        // Sends the map through executeOrder and yields a ConnectOrderResponse, as connectOrder
        // does, rather than a CreateOrderResponse.
        val response = MutableLiveData<Resource<ConnectOrderResponse>>()
        (
            api.executeOrder(account, subAccount, data.toJSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).doOnSubscribe { response.postValue(Resource.loading(null)) }
            .subscribe(
                MaybeCallbackObserver<ConnectOrderResponse>({
                    preferences.isNeedRefreshDashboard = true
                    response.postValue(Resource.success(it))
                },
                    {
                        response.postValue(getError(it))
                    },
                    Functions.EMPTY_ACTION
                )
            )
        return response
    }
}
