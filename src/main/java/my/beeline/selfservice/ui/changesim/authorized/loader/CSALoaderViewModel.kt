/*
 * Runs the change-SIM loader requests and publishes their outcomes in two ways. The repository
 * calls run as Rx chains on the io scheduler and post message screens to loaderResult, while the
 * V2 calls through ASimManagerInteractor run in viewModelScope and write ScreensDto results into
 * two StateFlows that start empty. The init block reads the "loader" string and starts at most one
 * request; a missing or unknown value starts nothing and leaves the public methods to callers. Rx
 * work goes into the base class's disposable, and coroutines end with the view-model scope.
 */
package my.beeline.selfservice.ui.changesim.authorized.loader

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.selfservice.flow.ChangeSimDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.ui.BaseViewModel

/**
 * The change-SIM loader screens' requests. The "loader" argument picks the one started on
 * creation; the message-screen results come through loaderResult, the screens results of the
 * newer API through startProcessResult and statusResult.
 */
class CSALoaderViewModel(
    val arguments: Bundle?,
    private val changeSimAuthorizedInteractor: ChangeSimDependencies,
    private val aSimManagerInteractor: ASimManagerInteractor,
) : BaseViewModel() {

    /**
     * Internal, so code in the same module can post to it directly; loaderResult() gives others
     * the read-only view.
     */
    internal val loaderResult = MutableLiveData<Result<MessageScreen>>()

    fun loaderResult(): LiveData<Result<MessageScreen>> = loaderResult

    /**
     * Starting from Result.empty lets collectors see an idle state before any request runs.
     */
    private val writableStartProcessResult = MutableStateFlow<Result<ScreensDto>>(Result.empty())
    val startProcessResult: StateFlow<Result<ScreensDto>> = writableStartProcessResult.asStateFlow()

    private val writableStatusResult = MutableStateFlow<Result<ScreensDto>>(Result.empty())
    val statusResult: StateFlow<Result<ScreensDto>> = writableStatusResult.asStateFlow()

    init {
        // Both silent values take the same path, and only the V2 start and status methods are
        // reached from here.
        when (arguments?.getString(LOADER)) {
            RETRY -> retry()
            START_PROCESS_AFTER_VERIFICATION -> startProcessAfterVerificationV2()
            STATUS -> checkCSAStatusV2()
            SILENT_STATUS, SILENT_ESIM_STATUS -> checkCSAStatusSilently()
        }
    }

    fun retry() {
        subscribeMessageScreen(changeSimAuthorizedInteractor.changeSimRepository.retry())
    }

    fun startProcessAfterVerification() {
        val repository = changeSimAuthorizedInteractor.changeSimRepository
        subscribeMessageScreen(
            RxJavaBridge.toV2Single(changeSimAuthorizedInteractor.csaDataDao.getById(0)).flatMap { csaData ->
                val deviceId = changeSimAuthorizedInteractor.scheduler.deviceId
                // The first argument is null; the device id comes from the scheduler, the model
                // from Build.MODEL, and the platform is "ANDROID".
                repository.startProcess(StartProcessCSA(null, csaData.deliveryType, deviceId, Build.MODEL, "ANDROID"))
            }
        )
    }

    fun startProcessAfterVerificationV2() {
        viewModelScope.launch {
            // Loading is replaced as soon as the call returns; since a StateFlow keeps only its
            // latest value, a slow collector may see only the final result.
            writableStartProcessResult.value = Result.loading()
            writableStartProcessResult.value = aSimManagerInteractor.startProcessAfterVerification().toResult()
        }
    }

    /**
     * No status yet is an empty result, not an error.
     */
    fun checkCSAStatus() {
        // Posted at once rather than on subscribe, unlike subscribeMessageScreen.
        loaderResult.postValue(Result.loading())
        disposable.add(
            RxJavaBridge.toV3Disposable(
                changeSimAuthorizedInteractor.changeSimRepository.getProcessStatus(false)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { status ->
                            val screen = status.value
                            loaderResult.postValue(if (screen == null) Result.empty() else Result.messageScreen(screen))
                        },
                        { loaderResult.postValue(Result.error(repackErrorMessage(it))) }
                    )
            )
        )
    }

    fun checkCSAStatusV2() {
        viewModelScope.launch {
            writableStatusResult.value = Result.loading()
            writableStatusResult.value = aSimManagerInteractor.getStatus().toResult()
        }
    }

    /**
     * Asks once, after a pause and without error screens, and reports only a status that has a
     * screen.
     */
    private fun checkCSAStatusSilently() {
        // Nothing is posted while waiting or on failure; the request starts only after the
        // 15-second timer.
        disposable.add(
            RxJavaBridge.toV3Disposable(
                Single.timer(SILENT_DELAY_SECONDS, TimeUnit.SECONDS)
                    .flatMap { changeSimAuthorizedInteractor.changeSimRepository.getProcessStatus(true) }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { status -> status.value?.let { loaderResult.postValue(Result.messageScreen(it)) } },
                        { }
                    )
            )
        )
    }

    /**
     * Shared by retry and startProcessAfterVerification: loading on subscribe, then the message
     * screen or the repacked error.
     */
    private fun subscribeMessageScreen(request: Single<MessageScreen>) {
        disposable.add(
            RxJavaBridge.toV3Disposable(
                request
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { loaderResult.postValue(Result.loading()) }
                    .subscribe(
                        { loaderResult.postValue(Result.messageScreen(it)) },
                        { loaderResult.postValue(Result.error(repackErrorMessage(it))) }
                    )
            )
        )
    }

    /**
     * An ApiError becomes a Throwable whose message joins code and message, e.g. "404, Not found";
     * an ApiException passes its own exception on.
     */
    private fun ApiResult<ScreensDto>.toResult(): Result<ScreensDto> = when (this) {
        is ApiSuccess -> Result.success(data)
        is ApiError -> Result.error(Throwable("$code, $message"))
        is ApiException -> Result.error(e)
    }

    private companion object {
        const val LOADER = "loader"
        const val RETRY = "retry"
        const val START_PROCESS_AFTER_VERIFICATION = "start_process_after_verification"
        const val STATUS = "status"
        const val SILENT_STATUS = "silent_status"
        const val SILENT_ESIM_STATUS = "silent_esim_status"
        /**
         * Seconds to wait before the silent status request.
         */
        const val SILENT_DELAY_SECONDS = 15L
    }
}
