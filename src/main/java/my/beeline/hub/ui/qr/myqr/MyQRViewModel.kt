/*
 * Backs a QR screen: it renders a given View to a PNG file, either in the public Downloads folder
 * or in a share folder the caller passes in, and signs the user in to the DorteDor service. Each
 * task runs on the IO scheduler, and its result is observed on the main thread. The saved File,
 * the sign-in token or a generic error type is posted as an Event through LiveData, and sign-in
 * also toggles a loading flag. Every failed sign-in path blanks the stored DorteDor token.
 */
package my.beeline.hub.ui.qr.myqr

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import my.beeline.hub.data.models.beeline_pay.mfs.Auth.SignInRequestBody
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.getScreenShot

class MyQRViewModel(
    private val preferences: Preferences,
    private val packageInfoService: PackageInfoService,
    private val environmentPreferences: EnvironmentPreferences
) :
    BaseViewModel() {

    /**
     * Holds the sign-in subscription so onCleared can dispose it; clear() leaves the container
     * usable.
     */
    var mDisposable = CompositeDisposable()

    override fun onCleared() {
        // Disposing before super stops a pending sign-in from posting to LiveData after the
        // ViewModel is cleared.
        mDisposable.clear()
        super.onCleared()
    }


    private val _successDorteDorSignIn = MutableLiveData<Event<String>>()
    val successDorteDorSignIn: LiveData<Event<String>> get() = _successDorteDorSignIn

    private val _imageDownloadedFile = MutableLiveData<Event<File>>()
    val imageDownloadedFile: LiveData<Event<File>> get() = _imageDownloadedFile

    private val _imageShareFile = MutableLiveData<Event<File>>()
    val imageShareFile: LiveData<Event<File>> get() = _imageShareFile

    /**
     * True from subscription until the sign-in call terminates, whether it succeeds or fails.
     */
    private val _loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _loading

    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType

    @SuppressLint("CheckResult")
    fun takeScreenshot(qrView: View) {
        // fromCallable runs the file write on the IO thread, so any storage or compression
        // exception reaches the error handler as GENERIC_ERROR.
        Single.fromCallable {
            // The QR card is saved as a PNG in Downloads under a time-stamped name.
            val target = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "QR_${System.currentTimeMillis()}.png"
            )
            // PNG is lossless, so the quality value 100 is ignored by compress; use closes the
            // stream even if rendering or compression throws.
            target.outputStream().use { getScreenShot(qrView).compress(Bitmap.CompressFormat.PNG, 100, it) }
            target
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // RxJava Single cannot emit null, so this always receives the written target
                    // file.
                    it?.also { fileName ->
                        _imageDownloadedFile.postValue(Event(fileName))
                    }
                },
                {
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }
            )
    }

    @SuppressLint("CheckResult")
    fun getFileToShare(qrView: View, file: File) {
        Single.fromCallable {
            // file is the share folder; the image in it is written over on each share.
            file.mkdirs()
            val target = File(file, "qr.png")
            target.outputStream().use { getScreenShot(qrView).compress(Bitmap.CompressFormat.PNG, 100, it) }
            target
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it?.also { fileName ->
                        _imageShareFile.postValue(Event(fileName))
                    }
                },
                {
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }
            )
    }

    fun handleSignInSuccess(token: String) {
        _successDorteDorSignIn.postValue(Event(token))
    }

    fun signIn() {
        // For example, versionName "5.2.1" yields "mb_android_5.2.1".
        val version = "mb_android_${packageInfoService.versionName}"
        val language = preferences.appLanguage
        // Credentials come from the stored phone number and app auth token, not from user input
        // here.
        val body = SignInRequestBody(preferences.phoneNumber, preferences.authToken)
        // A fresh API client is built from the current environment preferences on every sign-in.
        mDisposable.add(
            DorteDorAPI.Factory.create(environmentPreferences).signin(language, version, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _loading.postValue(true) }
                .doOnTerminate { _loading.postValue(false) }
                .subscribe(
                    {
                        // A non-2xx Retrofit response or an empty body falls to the else branch.
                        if (it.isSuccessful && it.body() != null) {
                            val response = it.body()!!
                            // Uppercasing with Locale.ROOT makes "success" and "Success" match
                            // regardless of the device locale.
                            when (response.status.uppercase(Locale.ROOT)) {
                                "SUCCESS" -> {
                                    // The token is only posted to observers; this method does not
                                    // save it to preferences.
                                    handleSignInSuccess(response.token)
                                }
                                else -> {
                                    // Any non-success status clears the stored DorteDor token, so no
                                    // earlier token outlives a failed sign-in.
                                    preferences.dorteDorToken = ""
                                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                                }
                            }
                        } else {
                            preferences.dorteDorToken = ""
                            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                        }
                    },
                    {
                        // Network and parsing failures are treated the same as a rejected status.
                        preferences.dorteDorToken = ""
                        _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                    }
                )
        )
    }
}
