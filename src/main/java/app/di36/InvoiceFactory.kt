/*
 * Koin definition lambda that constructs an InvoiceHolder from a literal 0 and the scope's
 * ViewDefinitionM; the 0 is fixed here rather than taken from the ParametersHolder.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.api.ViewDefinitionM
import app.qrpay.InvoiceHolder
import kotlin.jvm.internal.Lambda
class InvoiceFactory(arity: Int) : Lambda<InvoiceHolder>(arity), Function2<Scope, ParametersHolder, InvoiceHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InvoiceHolder {
        return InvoiceHolder(
            0,
            p1.get<ViewDefinitionM>(null, null)
        )
    }
}
