/*
 * Provides dashboard data from two network services: the RxJava-based TelcoApiService for the
 * dashboard, balance and identification calls, and the suspend-based DashboardApi for the telco
 * dashboard and super power status. Successful dashboard and super power results are also written
 * to preferences. For LiveData callers, errors become Resource errors through the inherited
 * getError, and the super power call wraps them in ApiException.
 */
package my.beeline.hub.data.repository.core.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import my.beeline.hub.data.models.user.IdentificationRequest
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.coredata.api.DashboardApi
import app.network4.TelcoApiService

class DashboardRepositoryImpl(
    private val api: TelcoApiService,
    private val preferences: Preferences,
    private val dashboardApi: DashboardApi,
    gson: Gson
) : BaseRepositoryImpl(gson),
    DashboardRepository {

    override fun getDashboard(
        account: String,
        subAccount: String
    ): LiveData<Resource<DashboardResponse>> {

        // The LiveData is returned at once, and values are posted later from the subscription
        // callbacks.
        val result: MutableLiveData<Resource<DashboardResponse>> = MutableLiveData()

        // Network work runs on the IO scheduler, and callbacks are delivered on the Android main
        // thread.
        val source = api.getDashboard(
            account = account,
            subAccount = subAccount,
            ("app")
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Emits a loading state on subscription, then the loaded dashboard or an error
        source.doOnSubscribe {
            result.postValue(Resource.loading(null))
        }.subscribe(
            MaybeCallbackObserver(
                { response: DashboardResponse ->
                    response.localUpdatedTimestamp = System.currentTimeMillis()
                    // The response is stamped with the local fetch time before caching, so the
                    // cached dashboard records when it was loaded.
                    preferences.dashboard = response
                    result.postValue(Resource.success(response))
                },
                { e: Throwable ->
                    result.postValue(getError(e))
                },
                Functions.EMPTY_ACTION
            )
        )

        return result
    }

    /**
     * The balance request runs on the IO scheduler, and its result is observed on the main thread.
     */
    override fun getBalance(account: String): Single<DashboardResponse> =
        api.getBalance(account).toSingle().onErrorReturn { nullOnBalanceError(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override suspend fun getTelcoDashboard(account: String, subAccount: String): DashboardResponse =
        dashboardApi.getDashboard(account, subAccount, "app")

    override suspend fun checkIdentification(account: String, identificationRequest: IdentificationRequest) =
        api.checkIdentification(account, identificationRequest)


    override suspend fun getSuperPowerInfo(
         account: String,
        subAccount: String
    ): ApiResult<SuperPowerStatus> {
        // Runs on the IO dispatcher. A thrown exception is caught and returned as an ApiException
        // instead of propagating.
        return withContext(Dispatchers.IO) {
            try {
                val result = dashboardApi.getSuperPowerInfo(account, subAccount)
                // Only successful results are cached in preferences, and other results are
                // returned unchanged.
                if (result is ApiSuccess) {
                    preferences.saveSuperPowerInfo(result.data)

                }
                result
            } catch (exc: Exception) {
                ApiException(exc)
            }
        }
    }

    private fun nullOnBalanceError(it: Throwable): DashboardResponse? = null

}
