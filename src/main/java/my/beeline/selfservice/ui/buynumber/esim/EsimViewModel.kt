/*
 * Runs the eSIM steps of a number purchase: cancelling the order, fetching the eSIM certificate
 * and turning its Base64 QR code into a bitmap, and reporting eSIM support. Each step is an Rx
 * chain whose subscription joins the shared disposable and whose state goes through the base class
 * setters: loading on subscribe, then success, error or a message screen. The support report is
 * two requests in order: the email is added first, and the device info is sent only once that
 * succeeds.
 */
package my.beeline.selfservice.ui.buynumber.esim

import my.beeline.hub.data.models.selfservice.MessageScreen
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Base64
import app.device3.TokenProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.Result
import app.selfservice.flow.NumberPurchaseUseCase

class EsimViewModel(arguments: Bundle?,
                    private val numbersInteractor: NumberPurchaseUseCase,
                    private val deviceIdProvider: TokenProvider)
    : BaseEsimViewModel() {

    init {
        arguments?.run {
            // getBoolean gives false when the key is absent, so the certificate is fetched at
            // construction only when the caller asks for it.
            if (getBoolean("getCode"))
                getEsimCertificate()
        }
    }

    fun cancelOrder() {
        disposable.add(numbersInteractor.cancelPurchase()
            .doOnSubscribe { setCancelOrderResult(Result.loading()) }
            .subscribe({
                setCancelOrderResult(Result.success(it))
            }, {
                setCancelOrderResult(Result.error(it))
            }))
    }

    fun getEsimCertificate() {
        disposable.add(
            numbersInteractor.getEsimCertificate()
                .doOnSubscribe { setEsimCertificateResult(Result.loading()) }
                .flatMap { decodeEsimQrCode(it) }
                .subscribe({
                    setEsimCertificateResult(Result.success(it))
                }, {
                    setEsimCertificateResult(Result.error(it))
                })
        )
    }

    fun sendIsEsimSupported(isEsimEnabled: Boolean, email: String) {
        disposable.add(numbersInteractor
            .addEmail(email)
            .doOnSubscribe { setSendIsEsimSupportedResult(Result.loading()) }
            .subscribe({
                // No success is posted here; the result is set only after the second request
                // answers.
                checkEsimSupport(isEsimEnabled)
            }, {
                setSendIsEsimSupportedResult(Result.error(it))
            })
        )
    }

    internal fun decodeEsimQrCode(it: EsimData): SingleSource<Pair<String?, Bitmap?>> {
        val hash = it.hash
        val qr = it.qrCode
        var bmp: Bitmap? = null

        // A QR code that cannot be decoded leaves the bitmap empty
        try {
            val imageBytes = Base64.decode(qr, Base64.DEFAULT)
            val decoded = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // esimCtn is stored before the bitmap is drawn and falls back to empty when ctn is
            // null.
            esimCtn = it.ctn ?: ""
            bmp = addTextToBitmap(it.ctn, decoded)
        } catch (e: Exception) {
        }

        // The hash is returned even when the bitmap stayed null.
        return Single.just(Pair(hash, bmp))
    }

    // Reports whether the device supports eSIM, together with its id and model
    private fun checkEsimSupport(isEsimEnabled: Boolean) {
        // The returned Disposable is added to disposable, so this request is cancelled
        // with the others.
        disposable.add(numbersInteractor
            .sendIsEsimSupported(EsimSupport(isEsimEnabled, deviceIdProvider.getDeviceId(), Build.MODEL))
            .subscribe({
                showSendEsimMessageScreen(it)
            }, {
                setSendIsEsimSupportedResult(Result.error(it))
            }))
    }

    /** The support check's answer: the server's message screen is posted as the send result. */
    internal fun showSendEsimMessageScreen(it: MessageScreen) {
        setSendIsEsimSupportedResult(Result.messageScreen(it))
    }

}
