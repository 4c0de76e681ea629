package com.zalderio.flynetwork

import com.zalderio.flycommons.models.ZalderioContactResponseData
import com.zalderio.flycommons.models.ZalderioContactSyncTime
import com.zalderio.flycommons.models.FeedBackResponse
import com.zalderio.flycommons.models.FileUploadResponse
import com.zalderio.flynetwork.EndPoints.Companion.CALLS_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.ZALDERIO_EMAIL_CONTACTS
import com.zalderio.flynetwork.EndPoints.Companion.DELETE_ACCOUNT_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.FEEDBACK
import com.zalderio.flynetwork.EndPoints.Companion.FEEDBACK_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.FILE_UPLOAD_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.FIREBASE_TOKEN_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.GET_ROOM_DETAILS_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.INFO_END_POINT
import com.zalderio.flynetwork.EndPoints.Companion.LOGOUT_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.MEDIA_CALLS_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.MESSAGE_DELIVERY_ENDPOINT
import com.zalderio.flynetwork.EndPoints.Companion.MODERATION_REPORT
import com.zalderio.flynetwork.EndPoints.Companion.SETTINGS_END_POINT
import com.zalderio.flynetwork.EndPoints.Companion.TRIAL_USER_CONTACT_SYNC_END_POINT
import com.zalderio.flynetwork.EndPoints.Companion.VALIDATE_CALLS_ENDPOINT
import com.zalderio.flynetwork.model.DefaultResponse
import com.zalderio.flynetwork.model.DeleteRequest
import com.zalderio.flynetwork.model.GetRoomDetailsResponse
import com.zalderio.flynetwork.model.MessageDeliveryResponse
import com.zalderio.flynetwork.model.ValidateCallApiResponse
import com.zalderio.flynetwork.model.ValidateCallRequest
import com.zalderio.flynetwork.model.calllog.CallLogResponse
import com.zalderio.flynetwork.model.calllog.CallLogsPostRequest
import com.zalderio.flynetwork.model.calllogsync.CallLogSyncResponse
import com.zalderio.flynetwork.model.callupdate.CallLogUpdateResponse
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.flynetwork.model.contactsync.ContactSyncResponse
import com.zalderio.flynetwork.model.contactus.ContactUsRequest
import com.zalderio.flynetwork.model.contactus.ContactUsResponse
import com.zalderio.flynetwork.model.deleteaccount.DeleteAccountRequest
import com.zalderio.flynetwork.model.deleteaccount.DeleteAccountResponse
import com.zalderio.flynetwork.model.forward.ForwardRequestModel
import com.zalderio.flynetwork.model.forward.ForwardResponse
import com.zalderio.flynetwork.model.moderation.ReportUser
import com.zalderio.flynetwork.model.profile.ProfileUploadResponse
import com.zalderio.flynetwork.model.register.RegisterConfigResponse
import com.zalderio.flynetwork.model.register.RegisterRequest
import com.zalderio.flynetwork.model.registerinfo.RegisterInfoResponse
import com.zalderio.flynetwork.model.requestotp.RequestOtpResponse
import com.zalderio.flynetwork.model.verifyfcm.VerifyFcmResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface for the api call using retrofit 2.0.
 *
 */
interface ApiCalls {

    /**
     * RequestOtp API call for registering the mobile number to the service.
     *
     */
    @GET("requestotp")
    fun pinGetOtp(@Query("mobileNumber") mobileNumber: String): Deferred<Response<RequestOtpResponse>>

    /**
     * VERIFY_TOKEN API call for validating the OTP and registering FCM token in service
     *
     */
    @POST("verifyuser")
    fun verifyToken(@Body params: HashMap<String, Any>): Deferred<Response<VerifyFcmResponse>>

    /**
     * Register API call to register the user in the service.
     *
     */
    @POST("users/register")
    suspend fun register(@Body params: RegisterRequest): Response<RegisterConfigResponse>

    /**
     * Register API call to register the trial user in the service.
     *
     */
    @POST("register")
    suspend fun registerTrialUser(@Body params: RegisterRequest): Response<RegisterConfigResponse>

    /**
     * Sync API call to sync the user contacts with service.
     *
     */
    @POST("/api/v1/contacts/refresh")
    suspend fun syncContacts(@Body params: ContactSyncRequest): Response<ContactSyncResponse>

    /**
     * Sync API call to sync the trial user contacts with service.
     *
     */
    @POST(TRIAL_USER_CONTACT_SYNC_END_POINT)
    suspend fun syncTrialContacts(@Body params: HashMap<String, String>): Response<JSONObject>

    /**
     * Delete account api call for deleting the user from database
     *
     * @param params for deleting the user
     */
    @POST(DELETE_ACCOUNT_ENDPOINT)
    fun deleteAccount(@Body params: DeleteAccountRequest): Deferred<Response<DeleteAccountResponse>>

    /**
     * This api call is responsible for updating firebase token
     *
     * @param params for updating the firebase token
     */
    @PUT(FIREBASE_TOKEN_ENDPOINT)
    suspend fun updateFirebaseToken(@Body params: HashMap<String, String>): Response<DefaultResponse>

    /**
     * Interface for fetchRegisterInfo api call using retrofit 2.0.
     *
     */

    @GET(INFO_END_POINT)
    fun registerInfo() : Deferred<Response<RegisterInfoResponse>>


    /**
     * Interface for fetchConfig api call using retrofit 2.0.
     *
     */

    @GET(SETTINGS_END_POINT)
    suspend fun config() : Response<RegisterConfigResponse>

    /**
     * Interface for forwardMessages api call using retrofit 2.0.
     *
     */

    @POST("media/forward")
    fun forwardMessages(@Body params: ForwardRequestModel):
            Deferred<Response<ForwardResponse>>

    /**
     * Asynchronous delete calls api call for deleting the calls.
     *
     * @param params for deleting the calls
     */
    @HTTP(method = "DELETE", path = CALLS_ENDPOINT, hasBody = true)
    fun deleteCalls(@Body params : HashMap<String, Any> ):
            Deferred<Response<CallLogSyncResponse>>

    /**
     * Asynchronous get calls api call for fetching the calls based on Date.
     *
     * @param syncDate for fetching the calls based on date
     */
    @GET(CALLS_ENDPOINT)
    fun getCallLog(@Query("lastSyncDate") syncDate: Long):
            Deferred<Response<CallLogResponse>>

    /**
     * Asynchronous update calls api call for updating the user call log into db.
     *
     * @param params for updating the user call log into db.
     */
    @PUT(CALLS_ENDPOINT)
    fun sendCallLog(@Body params: HashMap<String, Any> ):
            Deferred<Response<CallLogUpdateResponse>>

    /**
     * Asynchronous update calls api call for updating the user call log into db.
     *
     * @param params for updating the user call log into db.
     */
    @PUT(MEDIA_CALLS_ENDPOINT)
    fun sendGroupCallLogAsync(@Body params: HashMap<String, Any> ):
            Deferred<Response<CallLogUpdateResponse>>

    /**
     * Asynchronous sync call logs for syncing the user calls into db.
     *
     * @param params for syncing the user calls into db
     */
    @POST(CALLS_ENDPOINT)
    fun syncCallLogs(@Body params: CallLogsPostRequest):
            Deferred<Response<CallLogSyncResponse>>

    /**
     * Send Feedback
     */
    @POST(FEEDBACK_ENDPOINT)
    fun sendFeedBack(@Body params: ContactUsRequest):
            Deferred<Response<ContactUsResponse>>

    /**
     * This overload of sendFeedBack differs by parameters and posts to FEEDBACK, not
     * FEEDBACK_ENDPOINT. Every field travels as a URL query parameter rather than a body, so a
     * long description lengthens the request URL. Retrofit URL-encodes each value. All six values
     * are non-null Strings, so every parameter is always sent, even when empty. Upload media first
     * with uploadFeedbackMedia and pass the returned token as fileToken.
     */
    @POST(FEEDBACK)
    fun sendFeedBack(@Query("deviceType") deviceType: String, @Query("deviceOs") deviceOs: String, @Query("deviceModel") deviceModel: String,
                     @Query("appVersion") appVersion: String, @Query("description") description: String, @Query("fileToken") fileToken: String):
            Deferred<Response<FeedBackResponse>>

    /**
     * Feed back media Upload API call to upload the files to service.
     *
     */
    @Multipart
    @POST(FILE_UPLOAD_ENDPOINT)
    fun uploadFeedbackMedia(@Part file: MultipartBody.Part?):
            Deferred<Response<FileUploadResponse>>

    /**
     * Logout
     */
    @GET(LOGOUT_ENDPOINT)
    suspend fun logout(): Response<DefaultResponse>

    /**
     * This api is responsible for checking the delivery status of messages
     */
    @PUT(MESSAGE_DELIVERY_ENDPOINT)
    fun messageDelivery(@Body params: HashMap<String, String?>): Deferred<Response<MessageDeliveryResponse>>

    /**
     * Report user or group
     */
    @POST(MODERATION_REPORT)
    fun reportUserOrGroup(@Body params: ReportUser): Deferred<Response<RegisterConfigResponse>>

    /**
     * Profile picture upload
     */
    @POST(FILE_UPLOAD_ENDPOINT)
    fun profileImageUpload(@Body params: RequestBody):
            Deferred<Response<ProfileUploadResponse>>

    /**
     * Chat Delete ALL (Failed for few) files from the service
     */
    @HTTP(method = "DELETE", path = FILE_UPLOAD_ENDPOINT, hasBody = true)
    fun deleteMessages(@Body params: DeleteRequest):
            Deferred<Response<DefaultResponse>>

    /**
     * Fetches the email contacts from the service.
     *
     */
    @POST(ZALDERIO_EMAIL_CONTACTS)
    fun getZalderioEmailContacts(@Body body: ZalderioContactSyncTime): Deferred<Response<ZalderioContactResponseData>>


    @GET("media/{filetoken}")
    fun downloadMediaCall(@Path("filetoken") filetoken: String): Call<ResponseBody>

    /**
     * Media Upload API call to upload the files to service.
     *
     */
    @Multipart
    @POST(FILE_UPLOAD_ENDPOINT)
    fun uploadMediaCallForService(@Part params: MultipartBody.Part?,@Part groupId: MultipartBody.Part?,@Part toUser : MultipartBody.Part?,
                                  @Part msgId : MultipartBody.Part?,@Part type : MultipartBody.Part?):
            Deferred<Response<ResponseBody>>

    /**
     * validateCall API call
     *
     */
    @POST(VALIDATE_CALLS_ENDPOINT)
    suspend fun validateCall(@Body body: ValidateCallRequest): ValidateCallApiResponse

    /**
     * getRoomDetails API call
     *
     */
    @GET(GET_ROOM_DETAILS_ENDPOINT)
    suspend fun getRoomDetails(@Query("roomLink") roomLink: String): GetRoomDetailsResponse
}
