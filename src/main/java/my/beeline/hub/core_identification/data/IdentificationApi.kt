/*
 * Declares the identification HTTP calls as a Retrofit interface: a GET for identity data by IIN,
 * a login that posts a LoginToBuyNumber body, and three multipart uploads for document and face
 * photos. Every method is a suspend function, so callers await it from a coroutine. Paths are
 * relative and resolve against the base URL of the Retrofit instance that builds the interface.
 */
package my.beeline.hub.core_identification.data

import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.LoginToBuyNumber
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface IdentificationApi {

    /**
     * Получение данных по иин и номеру
     */
    @GET("selfservice/api/v3/number-purchase/gov-data")
    suspend fun getDataByIinAndNumber(
        @Query("iin") iin: String,
        @Query("simplify") simplify: Boolean = true,
    ): IdData

    /**
     * Авторизация через документ
     */
    @POST("api/v2/auth/document/login")
    suspend fun loginToBuyNumberV2(
        @Body body: LoginToBuyNumber,
    ): AuthResponseV2

    /**
     * Отправка фото документов
     */
    @Multipart
    @POST("selfservice/identification/document")
    @JvmSuppressWildcards
    suspend fun sendDocumentPhoto(
        @Part docPhoto: MultipartBody.Part,
        @Part docPhotoBack: MultipartBody.Part?,
        @Part cropPhoto: MultipartBody.Part?,
        @PartMap map: Map<String, RequestBody>,
    ): ScreensDto

    /**
     * Отправка фото лица
     */
    @Multipart
    @POST("selfservice/identification/person-photo")
    @JvmSuppressWildcards
    suspend fun sendFacePhoto(
        @Query("action") action: String? = null,
        @PartMap map: Map<String, RequestBody>,
        @Part personPhoto: MultipartBody.Part,
    ): ScreensDto

    /**
     * Отправка фото лица, упрощенный метод
     */
    @Multipart
    @POST("selfservice/identification/simplify")
    @JvmSuppressWildcards
    suspend fun simplifySendFacePhoto(
        @Query("country") country: String,
        @Query("action") action: String,
        @Part personPhoto: MultipartBody.Part,
        @PartMap map: Map<String, RequestBody>,
    ): ServerDrivenDesignDto
}
