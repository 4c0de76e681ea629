/*
 * FlyNetworkSdk turns each server request into a fire-and-forget method that reports back through
 * a FlyCallback. Most public methods first check connectivity and create a fresh result map. They
 * then launch a coroutine on the IO dispatcher under one shared SupervisorJob and await a Retrofit
 * call, either inline or through a helper that receives this instance. The status code, message,
 * request params and response body go into the map, and the map is handed to the callback on the
 * main thread through executeCodeInMainThread. When there is no connection, noInternet fails the
 * callback at once on the calling thread. getConfigurationSettings works differently: it suspends,
 * decrypts the server configuration, stores its values in Prefs and returns a map.
 */
package com.zalderio.flynetwork

import android.content.Context
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyConstants
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.FlyUtils.anyToString
import com.zalderio.flycommons.FlyUtils.decryptAPIString
import com.zalderio.flycommons.FlyUtils.getGSONInstance
import com.zalderio.flycommons.FlyUtils.getJid
import com.zalderio.flycommons.FlyUtils.getUtfDecodedText
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.Result
import com.zalderio.flycommons.SingleLiveEvent2
import com.zalderio.flycommons.TAG as tagName
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addHttpStatusCode
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.addParams
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.isInternetAvailable
import com.zalderio.flycommons.models.CommonDTO
import com.zalderio.flycommons.models.ForwardMessage
import com.zalderio.flycommons.returnEmptyIfNull
import com.zalderio.flynetwork.model.ConfigDecodedData
import com.zalderio.flynetwork.model.DeleteRequest
import com.zalderio.flynetwork.model.ForwardRequest
import com.zalderio.flynetwork.model.calllog.CallLogsPostRequest
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.flynetwork.model.contactus.ContactUsRequest
import com.zalderio.flynetwork.model.forward.ForwardRequestModel
import com.zalderio.flynetwork.model.moderation.ReportUser
import com.zalderio.flynetwork.model.register.RegisterConfigResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Log tag for almost every log line here; reportUserOrGroup writes its first line under the
 * imported tagName instead.
 */
private const val TAG = "FLyNetwork"

/**
 * [FlyNetworkSdk] class creates the actual API call using Coroutines and User receives an
 * interface value (callback values) based on api result.
 */
class FlyNetworkSdk constructor(
    val context: Context,
    val openApiCalls: ApiCalls,
    val apiCalls: ApiCalls,
    val backupApiCalls: BackupApiCalls
) : CoroutineScope {

    /**
     * The getter is evaluated on each access, so it can read job even though job is declared
     * below. Every launch from this scope runs on IO threads as a child of the same SupervisorJob,
     * so one failed request does not cancel the other running requests.
     */
    @Suppress("RedundantOverride")
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * Passed to every launch so that a throwable escaping a coroutine is logged rather than
     * crashing the process. This matters for throwables that are not Exceptions and so pass the
     * try/catch blocks below, and for delegated helpers that do not catch their own errors.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }
    /**
     * Parent of every coroutine started here. As a SupervisorJob, a failing child neither fails
     * its siblings nor cancels this job.
     */
    private val job = SupervisorJob()

    /**
     * Suspends the calling IO coroutine until the block has run on the Android main thread.
     * Because of this, callbacks reached through it can touch UI state, and the coroutine's next
     * step happens only after the callback returns.
     */
    internal suspend fun executeCodeInMainThread(codeToExecute: () -> Unit) {
        withContext(Dispatchers.Main) {
            codeToExecute()
        }
    }

    /**
     * Reports an unsuccessful HTTP response of a request: its status code and message go into the
     * map, and the callback gets the failure on the main thread.
     */
    internal suspend fun apiCallFailure(map: HashMap<String, Any>, code: Int, message: String?, callback: FlyCallback) {
        // Writes into the caller's map, so the callback also sees any params or data the caller
        // put there earlier. The code is stored first and the message second.
        map.addHttpStatusCode(code)
        map.addMessage(message)
        executeCodeInMainThread { CallLogSyncFailureCallback(map, callback).invoke() }
    }

    /**
     * Reports an exception thrown by a request: its message goes into the map, and the callback
     * gets the failure with the exception on the main thread.
     */
    internal suspend fun apiCallException(exception: Exception, map: HashMap<String, Any>, callback: FlyCallback) {
        // Logs the exception before its message goes into the map. Unlike apiCallFailure, the
        // callback gets the exception object itself as its second argument.
        LogMessage.e(TAG, exception)
        map.addMessage(exception.localizedMessage)
        executeCodeInMainThread { callback.flyResponse(false, exception, map) }
    }

    /**
     * Read from resources once, on first use, which is the first time noInternet runs. Later calls
     * reuse the cached string.
     */
    private val noInternetMessage: String by lazy {
        context.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
    }

    /**
     * Builds the multipart form body used to upload a profile image.
     *
     * @param file The image file to be uploaded.
     */
    internal fun generateMultiPartRequestBodyForProfileImage(file: File): RequestBody {
        // OkHttp streams the file from disk when the body is written, not here, so the file must
        // still exist when the request is sent. The part is labelled image/jpeg.
        val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val builder = MultipartBody.Builder()
        // FORM makes the body multipart/form-data, the encoding the named parts below rely on.
        builder.setType(MultipartBody.FORM)
        // Two parts are added: the file under the field name "file" with its own file name, and a
        // plain field "type" set to "profile".
        builder.addFormDataPart("file", file.name, requestBody)
        builder.addFormDataPart("type", "profile")
        return builder.build()
    }

    /**
     * Call Log backup request execution body.
     *
     * @param callLogsPostRequest [CallLogsPostRequest] callLogs Post Request
     * @param resultMap [HashMap<String, Any>] Map to hold data values
     * @param clPostCallback [FlyCallback] - Callback values returned by API.
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface]
     */
    fun callLogPostRequest(
        callLogsPostRequest: CallLogsPostRequest, resultMap: HashMap<String, Any>,
        clPostCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(TAG, "#apicall callLogPostRequest callLogsPostRequest => ${anyToString(callLogsPostRequest)} ")
        // A fresh map is built for each request, and everything the callback receives is written
        // into it. The resultMap argument is not read.
        val map = HashMap<String, Any>()
        // Connectivity is checked once, before launching. If the connection drops during the
        // request, the failure arrives in the catch block instead.
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                try {
                    // await suspends this IO coroutine until the HTTP call finishes. A transport
                    // error is thrown here and handled by the catch block.
                    val response = apiCalls.syncCallLogs(callLogsPostRequest).await()
                    if (response.isSuccessful) {
                        LogMessage.d(TAG, "#apicall callLogPostRequest callLogsPostRequest response success")
                        // The non-null assertions mean a missing body, status or message throws an
                        // exception. That exception is caught below and reported through
                        // flyResponse with the exception.
                        map.addHttpStatusCode(response.body()?.status!!)
                        map.addMessage(response.body()?.message!!)
                        // The branch depends on the status inside the body, not on the HTTP code.
                        // For example, an HTTP 200 reply whose body says status 500 goes to the
                        // failure callback with 500 as its code.
                        when (response.body()?.status) {
                            200 -> {
                                map.addData(data = response.body()!!)
                                executeCodeInMainThread {
                                    // The success task also receives flyNetworkCallbackInterface,
                                    // while the failure path below gets only the map and the
                                    // callback.
                                    CallLogSyncSuccessTask(flyNetworkCallbackInterface, map, clPostCallback).invoke()
                                }
                            }
                            else -> {
                                executeCodeInMainThread {
                                    CallLogSyncFailureCallback(map, clPostCallback).invoke()
                                }
                            }
                        }
                    } else {
                        LogMessage.d(TAG, "#apicall callLogPostRequest callLogsPostRequest response failure")
                        // An HTTP-level failure takes its code and reason phrase from the Retrofit
                        // response, because the error body is not parsed.
                        map.addHttpStatusCode(response.code())
                        map.addMessage(response.message())
                        executeCodeInMainThread { CallLogSyncFailureCallback(map, clPostCallback).invoke() }
                    }
                } catch (exception: Exception) {
                    LogMessage.d(TAG, "#apicall callLogPostRequest callLogsPostRequest response Exception")
                    LogMessage.e(TAG, exception)
                    map.addMessage(exception.localizedMessage)
                    executeCodeInMainThread { clPostCallback.flyResponse(false, exception, map) }
                }
            }
        } else {
            // Runs synchronously on the caller's thread: the callback fires before this method
            // returns and nothing is launched.
            noInternet(CommonDTO(map, clPostCallback))
        }
    }

    /**
     * Get Call Log API request execution body
     *
     * @param lastSyncedTime [Long] - Last Synced time.
     * @param callLogCallback [FlyCallback] - Callback values returned by API.
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface].
     */
    fun getCallLogs(
        lastSyncedTime: Long, callLogCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(TAG, "#apicall getCallLogs  lastSyncedTime => $lastSyncedTime ")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                try {
                    val response = apiCalls.getCallLog(lastSyncedTime).await()
                    if (response.isSuccessful) {
                        LogMessage.d(TAG, "#apicall getCallLogs response success")
                        // Here the body status is converted with toInt, both for the stored code
                        // and for the when below.
                        map.addHttpStatusCode(response.body()?.status!!.toInt())
                        map.addMessage(response.body()?.message!!)
                        // Puts the requested lastSyncedTime into the map under "lastSyncedTime"
                        // for both the success and the failure callbacks.
                        map.addParams(lastSyncedTime, "lastSyncedTime")
                        when (response.body()?.status!!.toInt()) {
                            200 -> {
                                map.addData(data = response.body()!!)
                                executeCodeInMainThread {
                                    CallLogSuccessLambda(flyNetworkCallbackInterface, map, callLogCallback).invoke()
                                }
                            }
                            // A body status of 204 counts as a notified success with no data. Only
                            // the message is replaced with "No records found".
                            204 -> {
                                map.addMessage("No records found")
                                executeCodeInMainThread { CallLogNotifySuccessLambda(map, callLogCallback).invoke() }
                            }
                            else -> {
                                // The raw response goes into this failure lambda as well as the
                                // map, so it can read more from the reply than the code and
                                // message.
                                executeCodeInMainThread { CallLogFailureLambda(callLogCallback, response, map).invoke() }
                            }

                        }
                    } else {
                        LogMessage.d(TAG, "#apicall getCallLogs response failure")
                        map.addHttpStatusCode(response.code())
                        map.addMessage(response.message())
                        executeCodeInMainThread { CallLogSyncFailureCallback(map, callLogCallback).invoke() }
                    }
                } catch (exception: Exception) {
                    LogMessage.d(TAG, "#apicall getCallLogs response Exception")
                    LogMessage.e(TAG, exception)
                    map.addMessage(exception.localizedMessage)
                    executeCodeInMainThread { callLogCallback.flyResponse(false, exception, map) }
                }
            }
        } else {
            noInternet(CommonDTO(map, callLogCallback))
        }
    }

    /**
     * No internet handling function. This function is basically to handle the case when the internet connection is
     * not available. So reporting the no internet message to the callback.
     *
     * @param commonDTO [CommonDTO] Common DTO
     */
    internal fun noInternet(commonDTO: CommonDTO) {
        // Mutates the map held by the DTO, so the callback receives the caller's map with the
        // no-internet message added.
        val data = commonDTO.data
        data.addMessage(noInternetMessage)
        // The code 800 marks the no-connection case in the FlyException passed to the callback.
        val exception = FlyException(noInternetMessage, 800)
        exception.printStackTrace()
        // Called directly on the current thread rather than through executeCodeInMainThread, so
        // the callback runs on whichever thread called the public method.
        commonDTO.flyCallback.flyResponse(false, exception, commonDTO.data)
    }

    /**
     * License registration request execution body.
     *
     * @param registerCallback [FlyCallback] - Callback values returned by API.
     * @param licenseKey [String] - License key
     * @param firebaseToken [String] - firebase token generated at sdk.
     * @param uniqueId [String] - Device Unique Id.
     */
    fun registerUser(
        uniqueId: String, licenseKey: String,
        firebaseToken: String, registerCallback: FlyCallback
    ) {
        LogMessage.d(
            TAG, "#apicall registerUser  uniqueId =>  $uniqueId"
        )
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // The action receives this instance so it can reach the API clients and the helper
                // methods. It takes firebaseToken before licenseKey, the reverse of this method's
                // parameter order.
                RegisterUserAction(uniqueId, firebaseToken, licenseKey, this@FlyNetworkSdk, map, registerCallback).execute()
            }
        } else {
            noInternet(CommonDTO(map, registerCallback))
        }
    }

    /**
     * OTP Verification request execution body.
     *
     * @param otpCallback [FlyCallback] Verify OTP Callback value using which generated OTP will be round upon success.
     * @param uniqueId [String] Device Unique Id value.
     */
    fun verifyOTP(uniqueId: String, otpCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall verifyOTP  uniqueId => $uniqueId ")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // Passes this instance to the verifyOtp helper so the helper can issue the call
                // and report through this class.
                verifyOtp(otpCallback, this@FlyNetworkSdk, uniqueId, map)
            }
        } else {
            noInternet(CommonDTO(map, otpCallback))
        }
    }

    /**
     * Sync Trial Contacts request execution body.
     *
     * @param licenseKey [String] license key
     * @param registerCallback [FlyCallback] Sync Trial Contacts Callback value which returns updated contacts
     *                                value upon success.
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface] result will be send as an event using this.
     */
    fun syncTrialContacts(licenseKey: String, registerCallback: FlyCallback, flyNetworkCallbackInterface: FlyNetworkCallbackInterface) {
        // The user id is read from Prefs on the calling thread, before launching. The coroutine
        // uses the value as it was at the time of this call.
        val userId = Prefs.getString("username")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                syncTrialContactsCoroutine(licenseKey, userId, this@FlyNetworkSdk, map, registerCallback)
            }
        } else {
            noInternet(CommonDTO(map, registerCallback))
        }
    }

    /**
     * Forwards already-uploaded media. The pair's first list holds the messages and the second
     * holds the per-recipient requests. Only the second list is sent; the first is checked for
     * emptiness and echoed back in the params.
     */
    fun forwardMediaMessage(
        messageAndRequestPair: Pair<List<ForwardMessage>, List<ForwardRequest>>,
        forwardCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(TAG, "#apicall forwardMediaMessage  messageRequestPair => ${anyToString(messageAndRequestPair)}")
        val map = HashMap<String, Any>()
        // An empty message list is rejected before any connectivity check. The callback runs
        // synchronously with a FlyException of code 803.
        if (messageAndRequestPair.first.isNotEmpty()) {
            if (isInternetAvailable(context)) {
                launch(exceptionHandler) {
                    try {
                        val response = apiCalls.forwardMessages(ForwardRequestModel(messageAndRequestPair.second)).await()
                        if (response.isSuccessful) {
                            LogMessage.d(TAG, "#apicall forwardMediaMessage response success")
                            map.addHttpStatusCode(response.body()?.status!!.toInt())
                            map.addMessage(response.body()?.message!!)
                            // The whole pair, messages and requests, is stored as the params, so
                            // the callback can match the result to what was forwarded.
                            map.addParams(messageAndRequestPair)
                            // when(200) compares the constant 200 with each branch expression, so
                            // the first branch runs only when the body status equals 200.
                            when (200) {
                                response.body()?.status!!.toInt() -> {
                                    map.addData(data = response.body()!!)
                                    executeCodeInMainThread { ForwardSuccessLambda(map, forwardCallback).invoke() }
                                }
                                else -> {
                                    // On a non-200 body status the body's message is written again
                                    // before the failure lambda, which also gets the raw response.
                                    map.addMessage(response.body()?.message!!)
                                    executeCodeInMainThread { ForwardFailureLambda(forwardCallback, response, map).invoke() }
                                }
                            }
                        } else {
                            LogMessage.d(TAG, "#apicall forwardMediaMessage response failure")
                            map.addHttpStatusCode(response.code())
                            map.addMessage(response.message())
                            executeCodeInMainThread { CallLogSyncFailureCallback(map, forwardCallback).invoke() }
                        }
                    } catch (exception: Exception) {
                        LogMessage.d(TAG, "#apicall forwardMediaMessage response Exception")
                        LogMessage.e(TAG, exception)
                        map.addMessage(exception.localizedMessage)
                        executeCodeInMainThread { forwardCallback.flyResponse(false, exception, map) }
                    }
                }
            } else {
                noInternet(CommonDTO(map, forwardCallback))
            }
        } else {
            map.addMessage("List cannot be empty")
            forwardCallback.flyResponse(false, FlyException("List cannot be empty", 803), map)
        }
    }

    /**
     * Contact sync request execution body.
     *
     * @param syncCallback [FlyCallback] Contact sync Callback value which returns updated contacts
     *                                   value upon success.
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface] result will be send as an event using this.
     * @param isFirstTime [Boolean] First time flag added to the result map on success
     * @param contactSyncModel [ContactSyncRequest] Model contains contacts request [ContactSyncRequest]
     */
    fun contactSync(
        contactSyncModel: ContactSyncRequest, isFirstTime: Boolean,
        singleLiveEvent: SingleLiveEvent2<Result<Boolean>>,
        syncCallback: FlyCallback, flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        // No connectivity check is made before launching here. Offline failures surface as
        // exceptions in the catch block and are reported there.
        Timber.d("#apicall contactSync contactSyncModel => ${anyToString(contactSyncModel)}")
        val map = HashMap<String, Any>()
        launch(exceptionHandler) {
            try {
                // syncContacts is called as a suspend function that returns the Response directly,
                // so no await is needed, unlike the calls above.
                val response = apiCalls.syncContacts(contactSyncModel)
                if (response.isSuccessful) {
                    map.addHttpStatusCode(response.body()!!.status!!)
                    map.addMessage(response.body()!!.message!!)
                    map.addParams(contactSyncModel)
                    when (response.body()!!.status!!) {
                        200 -> {
                            map.addData(data = response.body()!!)
                            // The isFirstTime flag goes into the map only on success, under
                            // FlyConstants.IS_FIRST_TIME.
                            map[FlyConstants.IS_FIRST_TIME] = isFirstTime
                            // On success the result goes to
                            // flyNetworkCallbackInterface.contactSyncSuccess with the callback
                            // wrapped in the DTO. This runs on the IO thread, not through
                            // executeCodeInMainThread, and the live event is not posted here.
                            flyNetworkCallbackInterface.contactSyncSuccess(CommonDTO(map, syncCallback))
                        }
                        else -> executeCodeInMainThread { ContactSyncFailureCallback(syncCallback, response, map).invoke() }
                    }
                } else {
                    LogMessage.d(TAG, "#apicall contactSync response failure")
                    // The live event receives an error result with code 805 before the callback
                    // hears of the HTTP failure.
                    singleLiveEvent.postValue(Result.Error(FlyException("Network Error",
                        805)))
                    map.addHttpStatusCode(response.code())
                    map.addMessage(response.message())
                    executeCodeInMainThread { CallLogSyncFailureCallback(map, syncCallback).invoke() }
                }
            } catch (exception: Exception) {
                LogMessage.d(TAG, "#apicall contactSync response Exception")
                // The caught exception itself is posted to the live event, then logged and
                // reported through the callback.
                singleLiveEvent.postValue(Result.Error(exception))
                LogMessage.e(TAG, exception)
                map.addMessage(exception.localizedMessage)
                executeCodeInMainThread { syncCallback.flyResponse(false, exception, map) }
            }
        }
    }

    /**
     * Remove Profile picture request execution body.
     *
     * @param removeProfileCallback [FlyCallback] - Callback values returned by API (Result of the api call)
     */
    fun removeProfilePicture(removeProfileCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall removeProfilePicture ")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            // Delegates the whole request and its reporting to the action, which receives this
            // instance and the shared result map.
            launch(exceptionHandler) { RemoveProfilePictureAction(removeProfileCallback, this@FlyNetworkSdk, map).execute() }
        } else {
            noInternet(CommonDTO(map, removeProfileCallback))
        }
    }

    /**
     * Feedback request body.
     *
     * @param sendFeedbackCallback [FlyCallback] - Callback values returned by API.
     * @param fileToken fileToken generated from api.
     * @param description description of the feedback.
     * @param version version of the application.
     */
    fun sendFeedback(version: String, description: String, fileToken: String, sendFeedbackCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall sendFeedback  version => $version description => $description")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // The helper takes the description first, then the file token, then the version,
                // which differs from this method's parameter order.
                sendFeedbackCoroutine(description, fileToken, version, this@FlyNetworkSdk, map, sendFeedbackCallback)
            }
        } else {
            noInternet(CommonDTO(map, sendFeedbackCallback))
        }
    }

    /**
     * Feedback upload request body.
     *
     * @param filePath filePath of the feedback file.
     * @param feedbackCallback [FlyCallback] - Callback values returned by API.
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface]
     */
    fun uploadFeedBackFile(
        filePath: String,
        feedbackCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(TAG, "#apicall uploadFeedBackFile filePath => $filePath ")
        val map = HashMap<String, Any>()

        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // The upload helper receives the file path, this instance and the event interface.
                // Turning the path into a request body and reporting the result happen there.
                uploadFeedbackFile(filePath, this@FlyNetworkSdk, map, feedbackCallback, flyNetworkCallbackInterface)
            }
        } else {
            noInternet(CommonDTO(map, feedbackCallback))
        }
    }

    /**
     * Upload Profile picture request execution body.
     *
     * @param profileUploadCallback [FlyCallback] Profile picture Callback Value
     * @param fileToBeUploaded The file which is to be uploaded as profile picture to the server.
     */
    fun uploadProfilePicture(fileToBeUploaded: File, profileUploadCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall uploadProfilePicture  FilePath => ${fileToBeUploaded.absolutePath}")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // This four-argument call resolves to another function, not to this two-argument
                // method, so it does not recurse.
                uploadProfilePicture(fileToBeUploaded, this@FlyNetworkSdk, map, profileUploadCallback)
            }
        } else {
            noInternet(CommonDTO(map, profileUploadCallback))
        }
    }

    /**
     * Firebase token update request execution body.
     *
     * @param newFirebaseToken [String] - new Firebase Token.
     * @param tokenCallback [FlyCallback] -  Token Callback Value.
     */
    fun updateFirebaseToken(newFirebaseToken: String, tokenCallback: FlyCallback) {
        // Unlike its neighbours, this method writes no log line. The token is passed straight to
        // the helper coroutine.
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                updateFirebaseTokenCoroutine(newFirebaseToken, map, this@FlyNetworkSdk, tokenCallback)
            }
        } else {
            noInternet(CommonDTO(map, tokenCallback))
        }
    }

    /**
     * Send Call log request execution body.
     *
     * @param callId [String]
     * @param callType [String]
     * @param callStatus [String]
     * @param endUserJid [String]
     * @param socketId [String]
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface]
     * @param sendCLCallback [FlyCallback] - Callback values returned by API (Api result will be binded to this with an event).
     */
    fun sendCallLog(
        callId: String, socketID: String, callType: String,
        endUserJid: String, callStatus: String, sendCLCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(
            TAG,
            "#apicall sendCallLog  callId => $callId socketId => $socketID  callType => $callType " +
                    "endUserJid => $endUserJid callStatus => $callStatus"
        )
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // This call has eight arguments, so it resolves to another function, not to this
                // seven-parameter method. The order changes to callStatus, callType, socketID.
                sendCallLog(
                    callId, callStatus, callType, socketID, endUserJid,
                    map, sendCLCallback, flyNetworkCallbackInterface
                )
            }
        } else {
            noInternet(CommonDTO(map, sendCLCallback))
        }
    }

    /**
     * Send Delivery Status request execution body.
     *
     * @param chatType [String]
     * @param messageId [String]
     * @param messageFromJid [String]
     * @param isDeliveryStatus [Boolean]
     * @param groupChatUserJid [String]
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface]
     * @param deliveryCallback [FlyCallback] - Callback values returned by API (Api result will be binded to this with an event).
     */
    fun sendDeliveryStatus(
        chatType: String, messageId: String, messageFromJid: String, messageToJid: String,
        isDeliveryStatus: Boolean, groupChatUserJid: String?,
        deliveryCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(
            TAG, "#apicall sendDeliveryStatus  chatType => $chatType " +
                    "messageId => $messageId messageFromJid => $messageFromJid " +
                    "isDeliveryStatus => $isDeliveryStatus  groupChatUserJid => $groupChatUserJid "
        )
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // The helper takes messageId first and the callback last, in a different order
                // from this method's parameters; the nullable groupChatUserJid is passed through
                // unchanged.
                sendDeliveryStatus(
                    messageId, chatType, isDeliveryStatus,
                    messageFromJid, messageToJid, groupChatUserJid, map, flyNetworkCallbackInterface,
                    deliveryCallback
                )
            }
        } else {
            noInternet(CommonDTO(map, deliveryCallback))
        }
    }

    /**
     * Verify Access Token request execution body.
     *
     * @param verifyCallback [FlyCallback] Verify token Callback. Success and failure value will be returned by the
     *                                     API call and binded to this interface with an event.
     * @param token [String]
     * @param uniqueId [String]
     */
    fun verifyToken(uniqueId: String, token: String, verifyCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall verifyToken uniqueId => $uniqueId")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // The token-verification action runs through invoke, whereas the register and
                // remove-picture actions above use execute.
                VerifyTokenAction(uniqueId, token, this@FlyNetworkSdk, map, verifyCallback).invoke()
            }
        } else {
            noInternet(CommonDTO(map, verifyCallback))
        }
    }

    /**
     * Get configuration data
     */
    suspend fun getConfigurationSettings(): HashMap<String, Any> {
        // Every exception in the body is caught and only logged, including the not-registered
        // case. Callers get an empty map on any failure and a filled map only on full success.
        val resultMap = hashMapOf<String, Any>()
        try {
            val username = Prefs.getString("username")
            // A stored username is required, because it identifies the user and seeds the
            // decryption key. When it is empty, FlyException 802 is thrown and then caught below.
            if (username.isNotEmpty()) {
                val response: Response<RegisterConfigResponse> = apiCalls.config()
                // An unsuccessful reply is only logged here. Retrofit gives a null body for it, so
                // the body assertion below throws and the catch ends processing.
                if (!response.isSuccessful) {
                    // Log the error response body for debugging purposes
                    Timber.e("ConfigurationError: " + response.errorBody()?.string())
                }
                // The decryption key is derived from the stored username by FlyUtils.keyText, so
                // the same user always yields the same key.
                val key = FlyUtils.keyText(Prefs.getString("username"), 3)
                val arrayList = response.body()!!.data!!
                // The data is decrypted with that key, UTF-decoded and replaced by an empty string
                // if null. An empty or malformed result makes the JSONObject constructor throw,
                // which the catch handles.
                val str = returnEmptyIfNull(getUtfDecodedText(decryptAPIString(arrayList, key)))
                // This parsed object becomes the data of the returned map.
                val jsonObject = JSONObject(str)
                val key1 = FlyUtils.keyText(Prefs.getString("username"), 3)
                val arrayList1 = response.body()!!.data
                Timber.tag("JordanCheck:").d("data: $arrayList1")
                val decryptedData = decryptAPIString(arrayList1, key1)
                val decodedMessageBody = returnEmptyIfNull(getUtfDecodedText(decryptedData))
                val decodedResponseObject = JSONObject(decodedMessageBody)
                // The decoded text is also parsed with Gson into ConfigDecodedData, and its typed
                // fields feed every saved value below.
                val decodedData = getGSONInstance().fromJson(decodedMessageBody, ConfigDecodedData::class.java)

                val xmppDomain = decodedData.xmppDomain ?: ""
                // A bare admin user name gets the XMPP domain appended. For example, adminUser
                // "admin" with domain "xmpp" becomes "admin@xmpp". A name that already contains
                // "@", or an empty one, stays unchanged.
                var adminUser = decodedData.adminUser ?: ""

                if (adminUser.isNotEmpty() && !adminUser.contains("@")) {
                    adminUser = "$adminUser@$xmppDomain"
                }
                // Missing numeric fields default to 0 and missing strings to "", so each Prefs key
                // below is written on every successful run.
                val videoLimit = decodedData.videoLimit ?: 0
                val audioLimit = decodedData.audioLimit ?: 0
                val xmppPort = decodedData.xmppPort ?: 0
                val xmppHost = decodedData.xmppHost ?: ""
                val signalServerDomain = decodedData.signalServerDomain ?: ""
                val stunServerArr = decodedData.stuns
                val turnServerArr = decodedData.turns
                // The stun and turn server lists are stored as JSON array text, or as "" when
                // absent, so readers of "stuns" and "turns" must accept both forms.
                val stunServer: String = if (stunServerArr != null) JSONArray(stunServerArr).toString() else ""
                val turnServer: String =
                    if (turnServerArr != null) JSONArray(turnServerArr).toString() else ""
                val googleTranslate = decodedData.googleTranslate ?: ""
                val pinExpireDays = decodedData.pinExpireDays ?: 0
                val pinTimeOut = decodedData.pinTimeOut ?: 0
                val backupType = decodedData.chatBackupType ?: ""
                // The "weekly" default is used only in the on-prem branch below; otherwise the
                // frequency is forced to "daily".
                val backupFrequency = decodedData.chatBackupFrequency ?: "weekly"
                Prefs.save("liveStreamingSignalServer", decodedData.liveStreamingSignalServer ?: "")
                Prefs.save("isLiveStreamingEnabled", decodedData.isLiveStreamingEnabled ?: false)

                Prefs.save("google_translate", googleTranslate)
                Prefs.save("videoLimit", videoLimit)
                Prefs.save("audioLimit", audioLimit)
                Prefs.save("xmppDomain", xmppDomain)
                Prefs.save("xmppPort", xmppPort)
                Prefs.save("xmppHost", xmppHost)
                Prefs.save("pinExpireDays", pinExpireDays)
                Prefs.save("pinTimeOut", pinTimeOut)
                Prefs.save("signalServerDomain", signalServerDomain)
                Prefs.save("stuns", stunServer)
                Prefs.save("turns", turnServer)
                // The sender JID is built from the stored username through getJid, not taken from
                // the config payload.
                Prefs.save(
                    "sender_user_jid",
                    getJid(Prefs.getString("username"))
                )

                Prefs.save("adminUser", adminUser)
                // recallTime and privateTime are saved as strings only when present. When they are
                // absent, any value saved by an earlier run stays in Prefs.
                decodedData.recallTime?.let {
                    Prefs.save("recallTime", decodedData.recallTime.toString())
                }
                decodedData.privateTime?.let {
                    Prefs.save("privateTime", decodedData.privateTime.toString())
                }

                // An on-prem backup type turns auto_backup on and uses the server frequency. Any
                // other type, including "", sets the frequency to "daily" and leaves auto_backup
                // as it was.
                if(backupType == "on-prem"){
                    Prefs.save("auto_backup", true)
                    Prefs.save("backup_frequency", backupFrequency)
                } else {
                    Prefs.save("backup_frequency", "daily")
                }

                // The backup type is stored even when empty, so a later run can clear an earlier
                // value.
                Prefs.save("backup_type", backupType)

                // The message falls back to "" when the body has none. The data is the JSONObject
                // parsed from the first decryption pass.
                resultMap.addMessage(response.body()?.message ?: "")
                resultMap.addData(data = jsonObject)
            } else {
                throw FlyException("User not registered yet", 802)
            }
        } catch (ex: Exception) {
            Timber.e("ConfigurationError: ${ex.message}")
        }

        return resultMap
    }

    /**
     * Checks whether a backup exists, delegating the request and its reporting to
     * checkBackupCoroutine with this instance and the shared map.
     */
    fun checkBackupAvailable(checkBackupCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall checkBackupAvailable ")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                checkBackupCoroutine(this@FlyNetworkSdk, checkBackupCallback, map)
            }
        } else {
            noInternet(CommonDTO(map, checkBackupCallback))
        }
    }

    /**
     * Logout request execution body.
     *
     * @param logoutCallback [FlyCallback] Logout Callback Value.
     */
    fun logout(logoutCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall logout ")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // The logout helper owns the request and the reporting. This method only handles
                // the connectivity gate and the launch.
                logoutCoroutine(this@FlyNetworkSdk, map, logoutCallback)
            }
        } else {
            noInternet(CommonDTO(map, logoutCallback))
        }
    }

    /**
     * Account Delete request execution body.
     *
     * @param feedback feedback text
     * @param registerCallback [FlyCallback] Delete Account Callback value which returns delete account response
     *                                value upon success.
     * @param flyNetworkCallbackInterface [FlyNetworkCallbackInterface] result will be send as an event using this.
     */
    fun deleteAccount(
        reason: String, feedback: String, registerCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(TAG, "#apicall deleteAccount reason => $reason feedback =>  $feedback")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // The reason and the feedback are forwarded in that order. The event interface is
                // not passed to the helper.
                deleteAccountCoroutine(reason, feedback, this@FlyNetworkSdk, map, registerCallback)
            }
        } else {
            noInternet(CommonDTO(map, registerCallback))
        }
    }

    /**
     * Command to delete media message
     * @param deleteRequest The list of deleteRequests of media type
     * @param deleteCallback [FlyCallback] Delete Callback value which returns deleted id
     *                                      upon success
     */
    fun deleteMediaMessage(deleteRequest: DeleteRequest, deleteCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall deleteMediaMessage  deleteRequest => ${anyToString(deleteRequest)} ")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                try {
                    val response = apiCalls.deleteMessages(deleteRequest).await()
                    if (response.isSuccessful) {
                        LogMessage.d(TAG, "#apicall deleteMediaMessage response success")
                        // Here the body status is used as an Int directly, without toInt, for both
                        // the stored code and the when below.
                        map.addHttpStatusCode(response.body()?.status!!)
                        map.addMessage(response.body()?.message!!)
                        // The delete request is echoed as params, so the callback can tell which
                        // messages the result refers to.
                        map.addParams(deleteRequest)
                        when (response.body()?.status) {
                            200 -> {
                                map.addData(data = response.body()!!)
                                executeCodeInMainThread { SuccessResponseLambda(map, deleteCallback).invoke() }
                            }
                            else -> {
                                // On a non-200 body status the message is written again, and the
                                // failure lambda gets the raw response along with the map.
                                map.addMessage(response.body()?.message!!)
                                executeCodeInMainThread { FailureResponseLambda(deleteCallback, response, map).invoke() }
                            }
                        }
                    } else {
                        LogMessage.d(TAG, "#apicall deleteMediaMessage response failure")
                        map.addHttpStatusCode(response.code())
                        map.addMessage(response.message())
                        executeCodeInMainThread { CallLogSyncFailureCallback(map, deleteCallback).invoke() }
                    }
                } catch (exception: Exception) {
                    LogMessage.d(TAG, "#apicall deleteMediaMessage response Exception")
                    LogMessage.e(TAG, exception)
                    map.addMessage(exception.localizedMessage)
                    executeCodeInMainThread { deleteCallback.flyResponse(false, exception, map) }
                }
            }
        } else {
            noInternet(CommonDTO(map, deleteCallback))
        }
    }

    /**
     * Command to DeleteCall
     *
     * @param callIds List of callId items to delete specific call records
     * @param deleteCLCallback Values returned interface of the api
     */
    fun deleteACallLog(
        callIds: List<String>, deleteCLCallback: FlyCallback,
        flyNetworkCallbackInterface: FlyNetworkCallbackInterface
    ) {
        LogMessage.d(TAG, "#apicall deleteACallLog  callIds => $callIds")
        val map = HashMap<String, Any>()
        // The call ids are put into the map before the connectivity check, so even the no-internet
        // failure carries them under "call_ids".
        map["call_ids"] = callIds
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                deleteCallLogsCoroutine(callIds, map, this@FlyNetworkSdk, deleteCLCallback, flyNetworkCallbackInterface)
            }
        } else {
            noInternet(CommonDTO(map, deleteCLCallback))
        }
    }

    /**
     * Report a user or a group
     */
    fun reportUserOrGroup(reportUser: ReportUser, flyCallback: FlyCallback) {
        LogMessage.d(tagName, "#apicall Report User")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                try {
                    val response = apiCalls.reportUserOrGroup(reportUser).await()
                    // A null body counts as a failure here, using the HTTP code and reason phrase,
                    // instead of hitting a non-null assertion.
                    if (response.isSuccessful && response.body() != null) {
                        when (response.body()?.status) {
                            200 -> {
                                // On success only the message is stored; no status code goes into
                                // the map.
                                map.addMessage(response.body()?.message!!)
                                executeCodeInMainThread { SuccessResponseAction(map, flyCallback).invoke() }
                            }
                            else -> {
                                LogMessage.d(TAG, "#apicall reportUser failure response")
                                // For a non-200 body status the body's own status becomes the
                                // reported code, for example 403 from the body even though the
                                // HTTP code was 200.
                                map.addHttpStatusCode(response.body()?.status!!)
                                map.addMessage(response.body()?.message!!)
                                executeCodeInMainThread { CallLogSyncFailureCallback(map, flyCallback).invoke() }
                            }
                        }
                    } else {
                        LogMessage.d(TAG, "#apicall reportUser response failure")
                        map.addHttpStatusCode(response.code())
                        map.addMessage(response.message())
                        executeCodeInMainThread { CallLogSyncFailureCallback(map, flyCallback).invoke() }
                    }
                } catch (exception: Exception) {
                    LogMessage.d(TAG, "#apicall reportUser response Exception")
                    // An exception is reported as status 500 with the generic API error text
                    // through the failure callback. The exception object is neither passed on nor
                    // logged.
                    map.addHttpStatusCode(500)
                    map.addMessage(apiExceptionMessage)
                    executeCodeInMainThread { CallLogSyncFailureCallback(map, flyCallback).invoke() }
                }
            }
        } else {
            noInternet(CommonDTO(map, flyCallback))
        }
    }

    /**
     * Contact us request execution body.
     *
     * @param contactUsRequest [ContactUsRequest] title and description of the request.
     * @param sendFeedbackCallback [FlyCallback] - Callback values returned by API.
     */
    fun sendContactUsInfo(contactUsRequest: ContactUsRequest, sendFeedbackCallback: FlyCallback) {
        LogMessage.d(TAG, "#apicall sendContactUsInfo  title => ${contactUsRequest.title} description => ${contactUsRequest.description}")
        val map = HashMap<String, Any>()
        if (isInternetAvailable(context)) {
            launch(exceptionHandler) {
                // This three-argument call resolves to another function, not to this two-argument
                // method. It is not given this instance.
                sendContactUsInfo(contactUsRequest, map, sendFeedbackCallback)
            }
        } else {
            noInternet(CommonDTO(map, sendFeedbackCallback))
        }
    }

    /**
     * Loaded from resources once, on first use. reportUserOrGroup uses it, and its internal
     * visibility lets helpers elsewhere in the module share the same text.
     */
    internal val apiExceptionMessage: String by lazy {
        context.getString(com.zalderio.flycommons.R.string.fly_error_api_exception)
    }
}
