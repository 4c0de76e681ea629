/*
 * Runs two MNP eSIM request flows and publishes their state through result setters inherited from
 * the base view model. One flow downloads the eSIM certificate, decodes its Base64 QR image and
 * adds the phone number onto it. The other stores the user's email and then reports whether the
 * device supports eSIM. Each flow first reports loading, then reports data, a message screen or an
 * error. Every subscription goes into the shared disposable.
 */
package my.beeline.selfservice.ui.mnp.esim

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Base64
import app.device3.DeviceIdProvider
import app.selfservice.flow.MnpDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel

class MNPEsimViewModel(
    arguments: Bundle?,
    private val mnpInteractor: MnpDependencies,
    private val deviceIdProvider: DeviceIdProvider
) : BaseEsimViewModel() {
    init {
        // A null bundle or a missing "getCode" key reads as false, so no download starts.
        if (arguments != null && arguments.getBoolean("getCode")) {
            getEsimCertificate()
        }
    }

    fun getEsimCertificate() {
        // Without observeOn, the success and error callbacks run on an io thread.
        disposable.add(RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.getMNPEsimCertificate()).subscribeOn(Schedulers.io())
            .doOnSubscribe { setEsimCertificateResult(Result.Companion.loading()) }
            .flatMap { data: EsimData ->
                val hash = data.hash
                val qrCode = data.qrCode
                var bitmap = null as Bitmap?
                try {
                    // Invalid Base64 throws here, which skips the number and bitmap steps below,
                    // so esimCtn keeps its earlier value.
                    val b64Bytes = Base64.decode(qrCode, Base64.DEFAULT)
                    val decoded = BitmapFactory.decodeByteArray(b64Bytes, 0, b64Bytes.size)
                    // A null number is stored as an empty string.
                    esimCtn = data.ctn ?: ""
                    bitmap = addTextToBitmap(data.ctn, decoded)
                } catch (e: Exception) {
                    // an undecodable QR code leaves the bitmap empty
                }
                // Success is reported even when decoding failed, as a pair of the hash and a null
                // bitmap.
                Single.just(Pair(hash, bitmap))
            }
            .subscribe(
                { certificate -> setEsimCertificateResult(Result.Companion.success(certificate)) },
                Consumer<Throwable> { error ->
                    setEsimCertificateResult(
                        Result.Companion.error(
                            error
                        )
                    )
                }))
    }

    fun sendIsEsimSupported(isEsimEnabled: Boolean, email: String) {
        // The value returned by addEmail is ignored, because only its success starts the support
        // report.
        disposable.add(RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.addEmail(email)).subscribeOn(Schedulers.io())
            .doOnSubscribe { setSendIsEsimSupportedResult(Result.Companion.loading()) }
            .subscribe(
                { _ ->
                    // once the e-mail is stored, report whether the device supports eSIM
                    val support = EsimSupport(isEsimEnabled, deviceIdProvider.getDeviceId(), Build.MODEL)
                    // This inner request runs only after addEmail succeeds and is subscribed
                    // separately. A failure in either request reports through the same error
                    // result. The inner subscription is added to the disposable.
                    disposable.add(RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.sendMNPIsEsimSupported(support)).subscribeOn(Schedulers.io())
                        .subscribe(
                            { screen: MessageScreen ->
                                setSendIsEsimSupportedResult(Result.Companion.messageScreen(screen))
                            },
                            (Consumer<Throwable> { error -> setSendIsEsimSupportedResult(Result.Companion.error(error)) })
                        ))
                },
                (Consumer<Throwable> { error -> setSendIsEsimSupportedResult(Result.Companion.error(error)) })
            ))
    }
}
