/*
 * Receives a Retrofit Response through the k_2 callbacks and writes the result into the host cast
 * to ServicePaymentViewModel. When the response's c is null, the rounded amount b and its rounded
 * sum with lastPhone are posted and availability is switched off. When c is set, or the call
 * fails, the title is cleared and availability is restored, and a failure also posts
 * GENERIC_ERROR. findClassDescriptor uses none of these paths and resolves a descriptor through
 * the host cast to Wf.e_2.
 */
package app.ui3

import Fe.k_2
import He.b_2
import Kf.e_2
import retrofit2.Response as F_2
import Sf.d_2
import ag.B_2
import ag.g_2
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.TransferResult
import app.beeline.bridge.ServicePaymentViewModel
import app.callbacks2.UtilityHelpers
import app.collections3.u_2

class PriceUpdateCallback(private val viewModel: Any) : k_2<Any?> {
    /**
     * Returns null while B_2.SOURCE is null. When klass.n() is non-null, the descriptor found
     * recursively for it supplies a scope S() in which klass's name is looked up, and only an e_2
     * result is returned; otherwise the host resolves fqName.e() and u_2.t0 narrows that result.
     */
    fun findClassDescriptor(klass: g_2): e_2? {
        val fqName = klass.c()
        if (B_2.SOURCE == null) {
            return null
        }

        val extra = klass.n()
        if (extra != null) {
            val alias = findClassDescriptor(extra)
            val ext = alias?.S()
            val extClass = ext?.g(klass.getName(), d_2.FROM_JAVA_LOADER)
            if (extClass is e_2) {
                return extClass
            }
            return null
        }

        val current = (viewModel as Wf.e_2).a(fqName.e())
        val staging = u_2.t0(current) ?: return null
        return staging.j.d.w(klass.getName(), klass)
    }

    override fun a(d: b_2) {
    }

    /**
     * Values change only when c is null, lastPhone is non-empty and b is non-null; an empty
     * lastPhone or a null b leaves the presenter untouched.
     */
    override fun e(value: Any?) {
        val response = value as F_2<*>
        val result = response.c
        val presenter = viewModel as ServicePaymentViewModel
        if (result == null) {
            val existing = presenter.lastPhone
            if (existing != null) {
                val amount = response.b as Double?
                if (amount != null) {
                    val base = amount.toDouble()
                    if (existing.length != 0) {
                        // With lastPhone "100" and b 5.0, amountA is roundToCents(5.0) and
                        // plusCommission is roundToCents(105.0), and both are stored and posted as
                        // strings.
                        val amountA = PaymentFormatter.roundToCents(base)
                        val plusCommission = PaymentFormatter.roundToCents(existing.toDouble() + amountA)
                        presenter.lastMessage = amountA.toString()
                        presenter.titleText.set(plusCommission.toString())
                        presenter.accountName.postValue(Event(plusCommission.toString()))
                        presenter.accountStatus.postValue(Event(amountA.toString()))
                        presenter.refreshEvent.postValue(Event(Unit))
                        presenter.isAvailable.set(false)
                    }
                }
            }
        } else {
            // A response with a non-null c clears the title, re-enables availability and posts an
            // empty value to accountName.
            presenter.titleText.set("")
            presenter.isAvailable.set(true)
            UtilityHelpers.postWrappedValue("", presenter.accountName)
        }
    }

    override fun onError(e: Throwable) {
        val presenter = viewModel as ServicePaymentViewModel
        // Before the same reset as a non-null c, the selected service is observed again, and
        // afterwards GENERIC_ERROR is posted to balanceData.
        presenter.observeSelectedService()
        presenter.titleText.set("")
        presenter.isAvailable.set(true)
        UtilityHelpers.postWrappedValue("", presenter.accountName)
        presenter.balanceData.postValue(Event(TransferResult.GENERIC_ERROR))
    }

    override fun b() {
    }
}
