package my.beeline.hub.data.repository.core.core_payment

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import q2.g0
import t2.b0

/**
 * Every call returns a new LiveData that emits loading, then one success or error Resource for
 * that request.
 */
interface CorePaymentRepository {
    fun initPaymentCreation(account: String, body: InitPaymentCreationRequestBody): LiveData<Resource<InitPaymentCreationResponse>>

    fun getPaymentStatus(account: String, paymentId: String): LiveData<Resource<PaymentStatus>>

    fun putOneClickPayment(account: String, body: PutOneClickPaymentRequestBody): LiveData<Resource<PaymentStatus>>

    /**
     * The result stays wrapped in b0 rather than unwrapped to Autopayment, so callers receive the
     * wrapper itself.
     */
    fun getPaymentAuto(account: String): LiveData<Resource<b0<Autopayment>>>

    fun postPaymentAuto(account: String, autopayment: Autopayment): LiveData<Resource<g0>>

    fun putPaymentAuto(account: String, id: Int, autopayment: Autopayment): LiveData<Resource<g0>>

    fun deletePaymentAuto(account: String, id: Int): LiveData<Resource<g0>>
}
