package app.di36

import aJ.a_2
import app.domain.api.ViewDefinitionM
import app.qrpay.InvoiceHolder
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Passes a literal zero first and the resolved ViewDefinitionM second to InvoiceHolder.
 */
class InvoiceFactory(arity: Int) : Lambda<InvoiceHolder>(arity), p_2<b_2, a_2, InvoiceHolder> {
    override fun invoke(p1: b_2, p2: a_2): InvoiceHolder {
        return InvoiceHolder(
            0,
            p1.get<ViewDefinitionM>(null, null)
        )
    }
}
