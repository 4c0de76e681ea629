/*
 * Builds a QrPayCounter for Koin. It resolves the default Counter from the calling scope and
 * passes it as the access argument.
 */
package app.di36

import app.domain.api.Counter
import app.qrpay.QrPayCounter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class QrPayCounterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return QrPayCounter(
            access = scope.get<Counter>(Reflection.getOrCreateKotlinClass(Counter::class.java), null, null)
        )
    }
}
