/*
 * Builds a DrawingCallback for Koin around the scope's binding for the Counter type.
 */
package app.di36

import app.qrpay.DrawingCallback
import app.domain.api.Counter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class DrawingCallbackDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin selects the binding by the Counter type, regardless of the appRepository name.
        val appRepository: Counter = scope.get()
        return DrawingCallback(appRepository)
    }
}
