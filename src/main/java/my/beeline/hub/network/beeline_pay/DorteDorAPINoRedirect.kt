/*
 * Declares a Retrofit endpoint that fetches one merchant by numeric id and returns the raw body as
 * an RxJava Observable, with the caller setting the use-redirect header.
 */
package my.beeline.hub.network.beeline_pay

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DorteDorAPINoRedirect {

    @GET("v2/merchant/{service_id}")
    fun getServiceByIdRedirect(
        @Header("use-redirect") useRedirect: Boolean,
        @Path("service_id") serviceId: Int,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") login: String
    ): Observable<ResponseBody>
}
