/*
 * Koin definition lambda that returns a fresh SmsCodeResult on every call, ignoring both the scope
 * and the parameters.
 */
package app.sms.gms

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import verification.resolve.SmsCodeResult

class PlainFactory(
    arity: Int,
) : Lambda<SmsCodeResult>(arity), (Scope, ParametersHolder) -> SmsCodeResult {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): SmsCodeResult {
        return SmsCodeResult()
    }
}
