/*
 * Declares Retrofit endpoints for identification: multipart uploads of person and document photos,
 * and a GET lookup by iin. Each is a suspend function, so every call completes as a single
 * coroutine step, and failures such as non-2xx responses reach the caller as thrown exceptions.
 */
package app.identification

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData

interface IdentificationApi {
    /**
     * The action travels as a query parameter, while each key of the images map becomes the name
     * of its own multipart part, beside the personPhoto part.
     */
    @Multipart
    @POST("selfservice/identification/person-photo")
    suspend fun uploadPersonPhoto(
        @Query("action") action: String,
        @PartMap images: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part personPhoto: MultipartBody.Part
    ): ScreensDto

    /**
     * Front and cropped document images are required parts; a null back image is left out of the
     * request.
     */
    @Multipart
    @POST("selfservice/identification/document")
    suspend fun uploadDocument(
        @Part docPhoto: MultipartBody.Part,
        @Part docPhotoBack: MultipartBody.Part?,
        @Part cropPhoto: MultipartBody.Part,
        @PartMap info: Map<String, @JvmSuppressWildcards RequestBody>
    ): ScreensDto

    /**
     * Unlike the other uploads, this one also takes a country query parameter and returns a
     * ServerDrivenDesignDto instead of ScreensDto.
     */
    @Multipart
    @POST("selfservice/identification/simplify")
    suspend fun simplifyIdentification(
        @Query("country") country: String,
        @Query("action") action: String,
        @Part personPhoto: MultipartBody.Part,
        @PartMap info: Map<String, @JvmSuppressWildcards RequestBody>
    ): ServerDrivenDesignDto

    /**
     * This is a plain GET, not multipart, and simplify is sent as a true or false query value.
     */
    @GET("selfservice/api/v3/number-purchase/gov-data")
    suspend fun getGovData(
        @Query("iin") iin: String,
        @Query("simplify") simplify: Boolean
    ): IdData
}
