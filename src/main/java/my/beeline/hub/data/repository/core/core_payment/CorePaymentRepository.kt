/*
 * Declares the payment operations for an account: starting a payment, checking its status by
 * paymentId, paying in one click, and reading, creating, changing or removing an autopayment. Each
 * returns LiveData carrying a Resource that reports progress and outcome.
 */
package my.beeline.hub.data.repository.core.core_payment

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface CorePaymentRepository {
    fun initPaymentCreation(account: String, body: InitPaymentCreationRequestBody): LiveData<Resource<InitPaymentCreationResponse>>

    fun getPaymentStatus(account: String, paymentId: String): LiveData<Resource<PaymentStatus>>

    fun putOneClickPayment(account: String, body: PutOneClickPaymentRequestBody): LiveData<Resource<PaymentStatus>>

    /**
     * The result stays wrapped in Response rather than unwrapped to Autopayment, so callers receive the
     * wrapper itself.
     */
    fun getPaymentAuto(account: String): LiveData<Resource<Response<Autopayment>>>

    fun postPaymentAuto(account: String, autopayment: Autopayment): LiveData<Resource<ResponseBody>>

    /**
     * Changing and removing an autopayment address it by the numeric id, while posting sends a
     * whole Autopayment with no id; these replies come back as a raw ResponseBody.
     */
    fun putPaymentAuto(account: String, id: Int, autopayment: Autopayment): LiveData<Resource<ResponseBody>>

    fun deletePaymentAuto(account: String, id: Int): LiveData<Resource<ResponseBody>>
}
