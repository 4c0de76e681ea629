package my.beeline.selfservice.ui.buynumber.esim

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

/**
 * The eSIM screens' view model base (buy number, number portation, SIM change): the certificate
 * (hash and QR image), the eSIM-support answer and the cancel result, and the QR image with the
 * phone number written under it.
 */
abstract class BaseEsimViewModel : BaseViewModel() {

    private val esimCertificateResult = MutableLiveData<Result<Pair<String?, Bitmap?>>>()
    private val sendIsEsimSupportedResult = MutableLiveData<Result<MessageScreen>>()
    private val cancelOrderResult = MutableLiveData<Result<CancelOperation>>()

    /** The phone number of the last fetched certificate, the one drawn under its QR image. */
    var esimCtn: String = ""

    fun esimCertificateResult(): LiveData<Result<Pair<String?, Bitmap?>>> = esimCertificateResult

    fun sendIsEsimSupportedResult(): LiveData<Result<MessageScreen>> = sendIsEsimSupportedResult

    fun cancelOrderResult(): LiveData<Result<CancelOperation>> = cancelOrderResult

    fun setEsimCertificateResult(result: Result<Pair<String?, Bitmap?>>?) = esimCertificateResult.postValue(result)

    fun setSendIsEsimSupportedResult(result: Result<MessageScreen>?) = sendIsEsimSupportedResult.postValue(result)

    fun setCancelOrderResult(result: Result<CancelOperation>?) = cancelOrderResult.postValue(result)

    /** The QR image on a white band with [text] centred under it; null without an image. */
    fun addTextToBitmap(text: String?, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = bitmap.width / 12f
            textAlign = Paint.Align.CENTER
        }
        val band = (paint.textSize * 2).toInt()
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height + band, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.drawText(text.orEmpty(), bitmap.width / 2f, bitmap.height + band * 0.65f, paint)
        return result
    }
}
