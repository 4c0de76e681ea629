/*
 * Wraps each payment and autopayment call on api in a chain whose outcome is written into a fresh
 * h0 holder that the method returns as LiveData. Every method stores Resource.loading(null) from
 * the block passed to m. The handlers given to A then store either Resource.success with the api
 * response or getError(e) for a failure. The top-up, one-click and postPaymentAuto calls also
 * write the payment amount into the shared userAgent in the m block and call unsetDynamicFields on
 * it in the n block.
 */
package my.beeline.hub.data.repository.core.core_payment

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData

import j.a.a.f.o0
import j.a.a.u.a

import k2.r.h0

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import my.beeline.hub.data.repository.BaseRepositoryImpl

import q2.g0

import retrofit2.HttpException

import t2.b0

import w1.k.c.k

/**
 * The value returned by each A(...) chain is discarded, and this CheckResult suppression keeps
 * lint from flagging that.
 */
@SuppressLint("CheckResult")
class CorePaymentRepositoryImpl(val api: a, gson: k,
                                private val userAgent: UserAgent) : BaseRepositoryImpl(gson), CorePaymentRepository {

    override fun getPaymentStatus(account: String,
                                  customerReference: String): LiveData<Resource<PaymentStatus>> {
        // A new holder is created on every call, so results from separate calls never land in the
        // same LiveData.
        val tempLiveData = h0<Resource<PaymentStatus>>()
        api.getPaymentStatus(account, customerReference)
            .C(l2.b.v.a.b_3)
            .v(l2.b.p.a.a.a())
            .m { tempLiveData.m(Resource.loading(null)) }
            .A({ response ->
                tempLiveData.m(Resource.success(response))
            }, { e ->
                tempLiveData.m(getError(e))
            }, {}, {})

        return tempLiveData
    }


    override fun initPaymentCreation(account: String,
                                     body: InitPaymentCreationRequestBody): LiveData<Resource<InitPaymentCreationResponse>> {
        val tempLiveData = h0<Resource<InitPaymentCreationResponse>>()

        api.initPaymentCreation(account, body)
            .C(l2.b.v.a.b_3)
            .v(l2.b.p.a.a.a())
            .m {
                // The loading state and the userAgent fields are set in the same block, so both
                // are tied to this request's chain.
                tempLiveData.m(Resource.loading(null))
                userAgent.apply {
                    // Here topUpAmount takes body.amount as it is, and page is set to o0.TOPUP.a;
                    // unsetDynamicFields in the n block acts on the same userAgent object.
                    topUpAmount = body.amount
                    page = o0.TOPUP.a
                }
            }
            .n {
                userAgent.unsetDynamicFields()
            }
            .A({ response ->
                tempLiveData.m(Resource.success(response))
            }, { e ->
                tempLiveData.m(getError(e))
            }, {}, {})

        return tempLiveData
    }


    override fun putOneClickPayment(account: String,
                                    body: PutOneClickPaymentRequestBody): LiveData<Resource<PaymentStatus>> {
        val tempLiveData = h0<Resource<PaymentStatus>>()
        api.putOneClickPayment(account, body)
            .C(l2.b.v.a.b_3)
            .v(l2.b.p.a.a.a())
            .m {
                tempLiveData.m(Resource.loading(null))
                userAgent.apply {
                    topUpAmount = body.amount
                    page = o0.TOPUP.a
                }
            }
            .n {
                userAgent.unsetDynamicFields()
            }
            .A({ response ->
                tempLiveData.m(Resource.success(response))
            }, { e ->
                tempLiveData.m(getError(e))
            }, {}, {})
        return tempLiveData
    }


    override fun postPaymentAuto(account: String, body: Autopayment): LiveData<Resource<g0>> {
        val tempLiveData = h0<Resource<g0>>()
        api.postPaymentAuto(account, body)
            .C(l2.b.v.a.b_3)
            .v(l2.b.p.a.a.a())
            .m {
                tempLiveData.m(Resource.loading(null))
                // Unlike the top-up and one-click methods, only the amount is set here, converted
                // with toLong, and page is not touched.
                userAgent.topUpAmount = body.amount.toLong()
            }
            .n {
                userAgent.unsetDynamicFields()
            }
            .A({ response ->
                tempLiveData.m(Resource.success(response))
            }, { e ->
                tempLiveData.m(getError(e))
            }, {}, {})

        return tempLiveData
    }

    /**
     * The success value is the whole b0 object rather than a plain body, which is what lets the
     * handler test it with c() before storing it.
     */
    override fun getPaymentAuto(account: String): LiveData<Resource<b0<Autopayment>>> {
        val tempLiveData = h0<Resource<b0<Autopayment>>>()

        api.getPaymentAuto(account)
            .C(l2.b.v.a.b_3)
            .v(l2.b.p.a.a.a())
            .m { tempLiveData.m(Resource.loading(null)) }
            .A({ response ->
                if (response.c()) {
                    tempLiveData.m(Resource.success(response))
                } else {
                    // A response whose c() check fails is never stored as success; instead an
                    // HttpException built from that response is thrown from the handler.
                    throw HttpException(response)
                }
            }, { e ->
                tempLiveData.m(getError(e))
            }, {}, {})

        return tempLiveData
    }

    /**
     * Deleting by id follows the same loading, success and getError pattern as getPaymentStatus
     * and leaves userAgent unchanged.
     */
    override fun deletePaymentAuto(account: String, id: Int): LiveData<Resource<g0>> {
        val tempLiveData = h0<Resource<g0>>()

        api.deletePaymentAuto(account, id)
            .C(l2.b.v.a.b_3)
            .v(l2.b.p.a.a.a())
            .m { tempLiveData.m(Resource.loading(null)) }
            .A({ response ->
                tempLiveData.m(Resource.success(response))
            }, { e ->
                tempLiveData.m(getError(e))
            }, {}, {})

        return tempLiveData
    }

    /**
     * Updating an autopayment by id does not set the amount on userAgent, unlike postPaymentAuto,
     * even though both send an Autopayment body.
     */
    override fun putPaymentAuto(account: String, id: Int, body: Autopayment): LiveData<Resource<g0>> {
        val tempLiveData = h0<Resource<g0>>()

        api.putPaymentAuto(account, id, body)
            .C(l2.b.v.a.b_3)
            .v(l2.b.p.a.a.a())
            .m { tempLiveData.m(Resource.loading(null)) }
            .A({ response ->
                tempLiveData.m(Resource.success(response))
            }, { e ->
                tempLiveData.m(getError(e))
            }, {}, {})

        return tempLiveData
    }

}
