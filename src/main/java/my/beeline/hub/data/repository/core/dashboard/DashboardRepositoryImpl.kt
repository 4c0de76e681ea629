package my.beeline.hub.data.repository.core.dashboard

import Fe.m_2
import Ne.j
import Se.f_2
import Se.v_2
import Te.k_2
import Te.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.money.ApiResult
import app.money.Failure2
import app.money.Success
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

        val result: MutableLiveData<Resource<DashboardResponse>> = MutableLiveData()

        val source = api.getDashboard(
            account = account,
            subAccount = subAccount,
            ("app")
        ).o(cf.a_2.b).m(Ge.a_2.a())

        // Emits a loading state on subscription, then the loaded dashboard or an error
        f_2(source) {
            result.postValue(Resource.loading(null))
        }.c(
            j(
                { response: DashboardResponse ->
                    response.localUpdatedTimestamp = System.currentTimeMillis()
                    // The response is cached with its local fetch time before observers are told
                    // of success.
                    preferences.dashboard = response
                    result.postValue(Resource.success(response))
                },
                { e: Throwable ->
                    result.postValue(getError(e))
                },
                Le.a_2.c
            )
        )

        return result
    }

    /**
     * Balance errors are mapped to null by nullOnBalanceError instead of being propagated.
     */
    override fun getBalance(account: String): m_2<DashboardResponse> =
        k_2(
            l_2(v_2(api.getBalance(account))) { nullOnBalanceError(it) }
                .h(cf.a_2.d),
            Ge.a_2.a()
        )

    /**
     * Unlike getDashboard, this result is neither cached in preferences nor timestamped.
     */
    override suspend fun getTelcoDashboard(account: String, subAccount: String): DashboardResponse =
        dashboardApi.getDashboard(account, subAccount, "app")

    override suspend fun checkIdentification(account: String, identificationRequest: IdentificationRequest) =
        api.checkIdentification(account, identificationRequest)


    override suspend fun getSuperPowerInfo(
         account: String,
        subAccount: String
    ): ApiResult<SuperPowerStatus> {
        return withContext(Dispatchers.IO) {
            try {
                val result = dashboardApi.getSuperPowerInfo(account, subAccount)
                // Only a successful result is saved; failures leave the stored info unchanged.
                if (result is Success) {
                    preferences.saveSuperPowerInfo(result.value)

                }
                result
            } catch (exc: Exception) {
                // Exceptions thrown by the call are wrapped so callers always get an ApiResult.
                Failure2(exc)
            }
        }
    }

    private fun nullOnBalanceError(it: Throwable): DashboardResponse? = null

}
