/*
 * Fetches eSIM certificates, recovery options and eSIM-support answers for the authorized SIM
 * change flow, and publishes each outcome as a Result through flows. Most requests go through the
 * change-SIM repository as RxJava Singles that run on the io scheduler. Those Singles report
 * through setters that launch coroutines in viewModelScope. The V2 support check instead calls the
 * interactor directly inside a coroutine. The bundle passed at construction can start one request
 * right away, and QR certificates are decoded into bitmaps that carry the phone number drawn on
 * them.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.selfservice.flow.ChangeSimDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel

class CSEsimViewModel(
    arguments: Bundle?,
    private val changeSimAuthorizedInteractor: ChangeSimDependencies,
    private val aSimManagerInteractor: ASimManagerInteractor
) : BaseEsimViewModel() {

    /**
     * Only mapEsimCertificate writes this state, and it sets only isLoading and qrBitmap, so a
     * failed decode leaves the previous state unchanged.
     */
    private val _uiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState>
        get() = _uiState.asStateFlow()

    /**
     * A StateFlow keeps the latest value for late collectors, and emitting a value equal to the
     * current one does not notify them again.
     */
    val esimRecoveryOptionsResult: MutableStateFlow<Result<ScreensDto>> = MutableStateFlow(Result.empty())

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped, so a result
     * that arrives before the screen starts collecting is lost.
     */
    private val _sendEsimRecoveryOptionsResult = MutableSharedFlow<Result<ScreensDto>>()
    val sendEsimRecoveryOptionsResult: SharedFlow<Result<ScreensDto>> =
        _sendEsimRecoveryOptionsResult.asSharedFlow()

    /**
     * Only the first flag that is true runs, checked in the order shown, so a bundle with both
     * getCode and getRecoveryCode fetches only the new certificate. A null bundle starts no
     * request. Kotlin initializes properties in textual order, so a branch added here that reads
     * _esimSupportedResult would see it before it is assigned.
     */
    init {
        arguments?.let { bundle ->
            when {
                bundle.getBoolean("getCode") -> getNewEsimCertificate()
                bundle.getBoolean("esim_recovery_options") -> getEsimRecoveryOptions()
                bundle.getBoolean("getRecoveryCode") -> getEsimRecoveryCertificate()
            }
        }
    }

    private val _esimSupportedResult: MutableStateFlow<Result<ScreensDto>> =
        MutableStateFlow(Result.empty())
    val esimSupportedResult: StateFlow<Result<ScreensDto>>
        get() = _esimSupportedResult.asStateFlow()

    // Decodes the Base64 QR code, draws the phone number on it and publishes it to the UI state.
    private fun mapEsimCertificate(esimData: EsimData): Single<Pair<String?, Bitmap?>> {
        val hash = esimData.hash
        val qrCode = esimData.qrCode
        var eSim: Bitmap? = null
        // The ctn is stored in esimCtn before the number is drawn, with null replaced by an empty
        // string. Any exception from decoding is swallowed, so the Single still succeeds, carrying
        // the hash and a null bitmap.
        try {
            val decodedString = Base64.decode(qrCode, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            esimCtn = esimData.ctn ?: ""
            val eSimWithPhoneNumberDrawnOn = addTextToBitmap(esimData.ctn, decodedByte)
            eSim = eSimWithPhoneNumberDrawnOn
            // update is atomic, so calling it from the io thread is allowed.
            eSimWithPhoneNumberDrawnOn?.let { bitmap ->
                _uiState.update {
                    it.copy(isLoading = false, qrBitmap = bitmap.asImageBitmap())
                }
            }
        } catch (e: Exception) {
            eSim = null
        }
        return Single.just(hash to eSim)
    }

    /**
     * Works like mapEsimCertificate but leaves the UI state untouched, so callers only get the
     * bitmap through the certificate result.
     */
    internal fun mapNewEsimCertificate(esimData: EsimData): Single<Pair<String?, Bitmap?>> {
        val hash = esimData.hash
        val qrCode = esimData.qrCode
        var eSim: Bitmap? = null
        try {
            val decodedString = Base64.decode(qrCode, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            esimCtn = esimData.ctn ?: ""
            val eSimWithPhoneNumberDrawnOn = addTextToBitmap(esimData.ctn, decodedByte)
            eSim = eSimWithPhoneNumberDrawnOn
        } catch (e: Exception) {
        }
        return Single.just(hash to eSim)
    }

    /**
     * No observeOn is applied, so the success and error callbacks run on an io thread, and the
     * setters must cope with that.
     */
    fun getEsimRecoveryCertificate() {
        disposable.add(
            RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository.getEsimRecoveryCertificate())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setEsimCertificateResult(Result.loading()) }
                .flatMap { mapEsimCertificate(it) }
                .subscribe({ setEsimCertificateResult(Result.success(it)) }, {
                    setEsimCertificateResult(Result.error(it))
                })
        )
    }

    fun getEsimRecoveryOptions() {
        disposable.add(
            RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository.getEsimRecoveryOptions())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setEsimRecoveryOptionsResult(Result.loading()) }
                .subscribe({ setEsimRecoveryOptionsResult(Result.success(it)) },
                    { setEsimRecoveryOptionsResult(Result.error(it)) })
        )
    }

    fun getNewEsimCertificate() {
        disposable.add(
            RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository.getNewEsimCertificate())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setEsimCertificateResult(Result.loading()) }
                .flatMap { mapNewEsimCertificate(it) }
                .subscribe({ setEsimCertificateResult(Result.success(it)) },
                    { setEsimCertificateResult(Result.error(it)) })
        )
    }

    fun sendIsEsimSupported(isEsimEnabled: Boolean) {
        disposable.add(
            RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository.sendMNPIsEsimSupported(
                CSEsimSupport(supported = isEsimEnabled)
            ))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setSendIsEsimSupportedResult(Result.loading()) }
                .subscribe({ setSendIsEsimSupportedResult(Result.messageScreen(it)) },
                    { setSendIsEsimSupportedResult(Result.error(it)) })
        )
    }

    fun sendIsEsimSupportedV2(isEsimEnabled: Boolean) {
        viewModelScope.launch {
            // Loading is emitted before the suspending call, so collectors always see loading
            // first.
            _esimSupportedResult.emit(Result.loading())
            val screenDto = aSimManagerInteractor.sendMNPIsEsimSupported(
                CSEsimSupport(supported = isEsimEnabled)
            )
            // The try covers only the emits, not the interactor call above it. An ApiError becomes
            // a Throwable whose message joins the code and message, so code 400 with message "Bad"
            // gives "400, Bad".
            try {
                when (screenDto) {
                    is ApiSuccess -> _esimSupportedResult.emit(Result.success(screenDto.data))
                    is ApiError -> _esimSupportedResult.emit(Result.error(Throwable("${screenDto.code}, ${screenDto.message}")))
                    is ApiException -> _esimSupportedResult.emit(Result.error(screenDto.e))
                }
            } catch (error: Throwable) {
                _esimSupportedResult.emit(Result.error(error))
            }
        }
    }

    fun sendSelectedRecoveryOption(recoveryOption: String) {
        disposable.add(
            RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository.sendSelectedRecoveryOption(
                recoveryOption
            ))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setSendEsimRecoveryOptionsResult(Result.loading()) }
                .subscribe({ setSendEsimRecoveryOptionsResult(Result.success(it)) }, {
                    setSendEsimRecoveryOptionsResult(Result.error(it))
                })
        )
    }

    /**
     * Resets the support result so that a collector does not act again on the previous answer, for
     * example after returning to the screen.
     */
    fun setEmptyEsimSupportedResult() {
        viewModelScope.launch {
            _esimSupportedResult.emit(Result.empty())
        }
    }

    /**
     * Launching in viewModelScope lets the Rx callbacks call these setters from io threads, and
     * the emits stop once the scope is cleared.
     */
    fun setEsimRecoveryOptionsResult(result: Result<ScreensDto>) {
        viewModelScope.launch {
            esimRecoveryOptionsResult.emit(result)
        }
    }


    /**
     * Emitting on the shared flow suspends until all current collectors have received the value,
     * which is why the emit runs inside a launched coroutine.
     */
    fun setSendEsimRecoveryOptionsResult(result: Result<ScreensDto>) {
        viewModelScope.launch {
            _sendEsimRecoveryOptionsResult.emit(result)
        }
    }

    data class UiState(
        val isLoading: Boolean = false,
        val qrBitmap: ImageBitmap? = null,
        val eSimHash: String? = null,
        val error: String? = null
    )
}
