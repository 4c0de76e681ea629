/*
 * Declares one suspending Retrofit call that posts an array of CTN strings and returns their
 * statuses.
 */
package my.beeline.hub.network.weldetec

import my.beeline.hub.data.models.weldetec.checkctn.CheckCtnResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckCtnApi {

    /**
     * FmcConstructorApi and SolsaRixApi extend this interface.
     */
    @POST("/api/v2/telco/fttb/ctns/check_statuses")
    suspend fun checkCtn(@Body body: Array<String>): CheckCtnResponse
}
