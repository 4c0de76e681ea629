/*
 * Handles sign-in, token upkeep and user-type lookup, writing tokens and user types into
 * Preferences. Login paths, both the Rx ones returning LiveData and the suspend ones returning
 * AuthResponse, first store the tokens and then fetch and store the account's user type, so
 * success is reported only after both are saved. getActualizedAccessToken uses the stored login
 * time and lifetime to decide whether to return the saved token or refresh it, and holds a Mutex
 * so only one refresh runs at a time. Rx chains subscribe on the IO scheduler, deliver on the main
 * thread, and publish loading, success or getError results through LiveData.
 */
package my.beeline.hub.data.repository.core.auth

import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.analytics.model.Event
import logging.AppLogger
import app.network4.TelcoApiService
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.FttbAuthRequestBody
import my.beeline.hub.data.models.auth.MobileAuthRequestBody
import my.beeline.hub.data.models.auth.RefreshRequestBody
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.network.LongTimeRequestAPI
import my.beeline.hub.network.NonAuthApi
import my.beeline.hub.network.NonAuthApiRx
import my.beeline.hub.network.SessionExpiredException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.ResponseBody

class AuthRepositoryImpl(
    private val nonAuthApiRx: NonAuthApiRx,
    private val api: TelcoApiService,
    private val coroutinesApi: CoroutinesAPI,
    private val longTimeRequestAPI: LongTimeRequestAPI,
    private val preferences: Preferences,
    gson: Gson,
    private val nonAuthApi: NonAuthApi,
    private val notificationSystemService: NotificationSystemService,
    private val mobileIdAuthRepository: MobileIdApi,
    private val analyticsReporter: AnalyticsReporter
) :
    BaseRepositoryImpl(gson), AuthRepository {

    // Serializes access token refreshes
    private val refreshTokenMutex = Mutex()
    /**
     * Holds the subscriptions started by changeAccount and getUserTypeForAccount; the other Rx
     * chains here are not added to it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Suspend counterpart of the Rx auth below: it saves the tokens (a null idToken becomes "")
     * and then looks up the user type for the same account.
     */
    private suspend fun auth(account: String, authResponse: AuthResponse) {
        preferences.auth(
            account,
            authResponse.accessToken,
            authResponse.refreshToken,
            authResponse.expiresIn,
            authResponse.idToken ?: ""
        )
        // The account is passed as both account and sub-account. If this call throws, the tokens
        // saved just above stay stored and the exception reaches the caller.
        val userTypeResponse = coroutinesApi.getUserType(account, account)
        preferences.saveUserType(account, userTypeResponse.userType)
    }

    private fun getUserTypeForAccount(
        account: String,
        subAccount: String,
        liveData: MutableLiveData<Resource<Unit>>
    ) {
        // Stores the type under subAccount, not account, and posts into the LiveData that
        // changeAccount already returned, so the caller still observes a single result.
        val disposable = api.getUserType(account, subAccount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe(
                { userTypeResponse ->
                    preferences.saveUserType(subAccount, userTypeResponse.userType)
                    liveData.postValue(Resource.success(Unit))
                },
                { throwable ->
                    liveData.postValue(getError(throwable))
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The notification-enabled flag is read when the request is built and sent with the FTTB
     * login.
     */
    override fun authFttbLogin(body: FttbAuthRequestBody): LiveData<Resource<AuthResponse>> =
        auth(body.account, nonAuthApiRx.authFttbLogin(notificationSystemService.isEnabled(), body))

    override suspend fun authMobileLoginNew(body: MobileAuthRequestBody): AuthResponse {
        // An HttpException from the login becomes the mapped error. Failures in the later auth
        // step are not mapped and propagate as thrown.
        val result = mapHttpError { nonAuthApi.authMobileLogin(notificationSystemService.isEnabled(), body) }
        auth(body.account, result)
        return result
    }

    override suspend fun authWithContactNum(body: MobileAuthRequestBody): AuthResponse {
        // Same store-then-user-type flow as authMobileLoginNew, but this request carries no
        // notification flag.
        val result = mapHttpError { nonAuthApi.authWithContactNumber(body) }
        auth(body.account, result)
        return result
    }

    // A refused login reaches the screen's ExceptionHandler as the repositories' ErrorHandler maps it (ApiException with the server's message).
    private inline fun <T> mapHttpError(call: () -> T): T =
        try { call() } catch (e: retrofit2.HttpException) { throw getError<T>(e).exception ?: e }

    override fun changeAccount(
        account: String,
        subAccount: String
    ): LiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        // A successful response is reported to analytics before branching on its flags, so the
        // event fires for agnostic and non-agnostic users alike.
        val disposable = api.getAgnosticUserType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe(
                { agnosticUserTypeResponse ->
                    analyticsReporter.reportEvent(
                        Event(
                            "user_type", mapOf(
                                "isAgnostic" to agnosticUserTypeResponse.isAgnostic,
                                "isFttb" to agnosticUserTypeResponse.isFttb
                            )
                        )
                    )
                    // Agnostic users get the fixed type "FULL_AGNOSTIC" saved under account with
                    // no further request. Any other user triggers a second lookup keyed by
                    // subAccount.
                    if (agnosticUserTypeResponse.isAgnostic) {
                        preferences.saveUserType(account, "FULL_AGNOSTIC")
                        liveData.postValue(Resource.success(Unit))
                    } else {
                        getUserTypeForAccount(
                            account,
                            subAccount,
                            liveData
                        )
                    }
                },
                { throwable ->
                    liveData.postValue(getError(throwable))
                }
            )
        compositeDisposable.add(disposable)
        return liveData
    }

    override suspend fun getActualizedAccessToken(force: Boolean): String {
        // Concurrent callers queue on the mutex, so two expiring requests cannot both send the
        // same refresh token.
        return refreshTokenMutex.withLock {
            // With no stored phone number there is nothing to refresh, and "" is returned at once.
            val msisdn = preferences.phoneNumber.takeIf { it.isNotEmpty() }
                ?: return@withLock ""

            // Refreshes when forced or when 60 seconds or less remain. For example, 45 seconds
            // left triggers a refresh. An expired token, or an inconsistent clock, yields 0 and
            // also triggers one.
            if (force || getSecondsBeforeTokenExpiration() <= 60) {
                AppLogger.info("AuthRepositoryImpl refresh access token")
                try {
                    val refreshToken = preferences.refreshToken
                    if (preferences.isMobileId) {
                        // Получаем access token от mobileId, вместо рефреша telco токена,
                        val response = mobileIdAuthRepository.resendOtp(
                            refreshToken,
                            msisdn
                        )
                        mobileIdAuthRepository.requestOtp(msisdn, "REFRESH")
                        return@withLock response.accessToken
                    }
                    // refreshTelco stores the new tokens before checkStatus runs. If checkStatus
                    // throws, the stored tokens are already updated, but the caller gets
                    // SessionExpiredException.
                    val body = RefreshRequestBody(msisdn, refreshToken)
                    val result = refreshTelco(body)
                    mobileIdAuthRepository.checkStatus(msisdn, result.accessToken)
                    result.accessToken
                } catch (exc: Exception) {
                    // Any failure in either branch, network or otherwise, reaches callers only as
                    // SessionExpiredException with the cause attached.
                    throw SessionExpiredException(null, exc)
                }
            } else {
                // A token with more than 60 seconds left is returned from Preferences without any
                // network call.
                preferences.authToken
            }
        }
    }

    /**
     * Any exception is logged and turned into null, so callers must treat null as "not available".
     */
    override suspend fun getMaskedPhoneNumber(account: String): String? {
        return try {
            nonAuthApi.getMaskedPhoneNumber(account).contactNumber
        } catch (exc: Exception) {
            AppLogger.error("Contact number fetching failed: $exc")
            null
        }
    }

    override fun getSecondsBeforeTokenExpiration(): Long {
        val accessTokenLifetime = preferences.accessTokenLifetime
        // Subtracts whole seconds elapsed since login from the lifetime. For example, a lifetime
        // of 3600 s and a login 3000 s ago gives 600; the millisecond difference is divided by
        // 1000 with integer division.
        val tokenLifetime = accessTokenLifetime - (System.currentTimeMillis() - preferences.loggedInTimeInMillis) / 1000
        // A negative result (expired) and a result above the lifetime (login time in the future)
        // both collapse to 0, which getActualizedAccessToken treats as "refresh now".
        return if (tokenLifetime in 0..accessTokenLifetime) {
            tokenLifetime
        } else {
            0
        }
    }

    override fun getUserType(account: String): LiveData<Resource<UserTypeResponse>> {
        val liveData = MutableLiveData<Resource<UserTypeResponse>>()
        // Posts loading on subscribe, then either success carrying the full response after saving
        // its type, or the mapped error.
        api.getUserType(account, account)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.postValue(Resource.loading(null)) }
            .subscribe(
                { userTypeResponse ->
                    preferences.saveUserType(account, userTypeResponse.userType)
                    liveData.postValue(Resource.success(userTypeResponse))
                },
                { throwable ->
                    liveData.postValue(getError(throwable))
                }
            )
        return liveData
    }

    /**
     * Throws straight to the caller on failure. Nothing is stored unless the request succeeds.
     */
    override suspend fun getUserTypeNew(account: String): UserTypeResponse {
        val response = coroutinesApi.getUserType(account, account)
        preferences.saveUserType(account, response.userType)
        return response
    }


    override suspend fun refreshTelco(body: RefreshRequestBody): AuthResponse {
        // Returns the raw Response rather than throwing, so success and body presence are checked
        // explicitly below.
        val response = nonAuthApi.refresh(notificationSystemService.isEnabled(), body)
        val authResponse = response.body()
        if (response.isSuccessful && authResponse != null) {
            // Uses refreshAuth rather than auth, and does not re-fetch the user type.
            preferences.refreshAuth(
                body.account,
                authResponse.accessToken,
                authResponse.refreshToken,
                authResponse.expiresIn,
                authResponse.idToken ?: ""
            )
            return authResponse
        } else {
            // A non-2xx status or an empty body both surface as HttpException built from this
            // response.
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Goes through longTimeRequestAPI and hands back the raw body unparsed.
     */
    override suspend fun sendOtpContactNum(account: String): ResponseBody {
        return longTimeRequestAPI.sendOtpContactNum(account)
    }

    override suspend fun sendOtpNew(account: String): ResponseBody {
        return longTimeRequestAPI.sendOtpNew(account)
    }

    /**
     * Emits loading on subscribe, then either one success or one error. A user-type failure
     * reports an error even though the tokens were already saved.
     */
    private fun auth(account: String, authObservable: Observable<AuthResponse>): LiveData<Resource<AuthResponse>> {
        val liveData = MutableLiveData<Resource<AuthResponse>>()
        authObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveData.postValue(Resource.loading(null)) }
            .subscribe(
                { authResponse ->
                    preferences.auth(
                        account,
                        authResponse.accessToken,
                        authResponse.refreshToken,
                        authResponse.expiresIn,
                        authResponse.idToken ?: ""
                    )
                    // This nested request is subscribed inside the success callback, so success is
                    // posted only after the user type is stored as well.
                    api.getUserType(account, account)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { userTypeResponse ->
                                preferences.saveUserType(account, userTypeResponse.userType)
                                liveData.postValue(Resource.success(authResponse))
                            },
                            { throwable ->
                                liveData.postValue(getError(throwable))
                            }
                        )
                },
                { throwable ->
                    liveData.postValue(getError(throwable))
                }
            )
        return liveData
    }
}
