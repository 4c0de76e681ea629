/*
 * Reports push delivery and read receipts with GET calls keyed by message id. Returning Response
 * lets callers see failing statuses without catching an exception.
 */
package app.network4

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import okhttp3.ResponseBody

interface PushReceiptService {

    @GET("push-service/api/wa/v1/push/notification/{id}/delivered")
    suspend fun markDelivered(
        @Path("id") messageId: String
    ): Response<ResponseBody>

    @GET("push-service/api/wa/v1/push/notification/{id}/read")
    suspend fun markRead(
        @Path("id") messageId: String
    ): Response<ResponseBody>
}
