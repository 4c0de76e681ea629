/*
 * Sends a list of CTN strings in one POST and gets back a list of status items.
 */
package weldetec.api

import retrofit2.http.Body
import retrofit2.http.POST
import my.beeline.hub.data.models.weldetec.checkctn.CheckCtnResponseItem
import app.money.ApiResult

interface CtnCheckApi {
    @POST("api/v2/telco/fttb/ctns/check_statuses")
    suspend fun checkCtn(@Body body: List<String>): ApiResult<ArrayList<CheckCtnResponseItem>>
}
