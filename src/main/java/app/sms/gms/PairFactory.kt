/*
 * Koin definition lambda that resolves ResultSource and SmsCodeResult from the scope and combines
 * them into a CodeResolver. The passed parameters are ignored.
 */
package app.sms.gms

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import verification.resolve.CodeResolver
import verification.resolve.ResultSource
import verification.resolve.SmsCodeResult

internal class PairFactory(arity: Int) : Lambda<CodeResolver>(arity), (Scope, ParametersHolder) -> CodeResolver {
    override fun invoke(p1: Scope, p2: ParametersHolder): CodeResolver {
        // Lookups use no qualifier, so both types must be registered unqualified, or get throws.
        val resultSource =
            p1.get<ResultSource>(ResultSource::class, null, null)
        val smsCodeResult =
            p1.get<SmsCodeResult>(SmsCodeResult::class, null, null)
        return CodeResolver(resultSource, smsCodeResult)
    }
}
