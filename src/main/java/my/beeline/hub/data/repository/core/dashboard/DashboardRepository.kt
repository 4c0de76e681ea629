/*
 * Contract for dashboard data, exposed in three styles: LiveData of Resource, an RxJava Single,
 * and suspend functions.
 */
package my.beeline.hub.data.repository.core.dashboard

import io.reactivex.Single
import androidx.lifecycle.LiveData
import app.money.ApiResult
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import my.beeline.hub.data.models.user.IdentificationRequest
import my.beeline.hub.data.models.user.IdentificationResponse

interface DashboardRepository {

    /**
     * Returns a LiveData that is filled asynchronously, first with a loading state and then with a
     * success or error.
     */
    fun getDashboard(account: String, subAccount: String): LiveData<Resource<DashboardResponse>>

    fun getBalance(account: String): Single<DashboardResponse>

    suspend fun getTelcoDashboard(account: String, subAccount: String): DashboardResponse

    suspend fun checkIdentification(
        account: String,
        identificationRequest: IdentificationRequest
    ): ApiResult<IdentificationResponse>

    /**
     * Uses the core.common ApiResult, unlike checkIdentification, which returns the app.money
     * ApiResult.
     */
    suspend fun getSuperPowerInfo(account: String, subAccount: String): my.beeline.hub.core.common.ApiResult<SuperPowerStatus>
}
