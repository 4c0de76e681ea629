/*
 * Declares one Retrofit GET that fetches a merchant by id as a raw body, sending the redirect flag
 * through its toString as a "true" or "false" header.
 */
package app.velvivia.api

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.ResponseBody

interface ServiceRedirectApi {


    @GET("v2/merchant/{service_id}")
    fun getServiceWithRedirect(
        @Header("use-redirect") useRedirect: Boolean,
        @Path("service_id") id: Int,
        @Query("app_version") version: String,
        @Query("language") lang: String,
        @Query("login") phone: String
    ): Observable<ResponseBody>
}
