package my.beeline.hub.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PushApi {

    /**
     * Посылает подтверждение о получении пуша на сервер
     */
    @GET("/push-service/api/wa/v1/push/notification/{id}/delivered")
    suspend fun pushDeliveryReport(
        @Path("id") messageId: String
    ): Response<ResponseBody>

    /**
     * Посылает подтверждение о прочтении пуша на сервер
     */
    @GET("/push-service/api/wa/v1/push/notification/{id}/read")
    suspend fun pushReadReport(
        @Path("id") messageId: String
    ): Response<ResponseBody>

}
