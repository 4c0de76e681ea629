package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.api.ViewDefinitionM
import app.qrpay.InvoiceHolder
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Passes a literal zero first and the resolved ViewDefinitionM second to InvoiceHolder.
 */
class InvoiceFactory(arity: Int) : Lambda<InvoiceHolder>(arity), p_2<b_2, ParametersHolder, InvoiceHolder> {
    override fun invoke(p1: b_2, p2: ParametersHolder): InvoiceHolder {
        return InvoiceHolder(
            0,
            p1.get<ViewDefinitionM>(null, null)
        )
    }
}
