/*
 * Koin definition lambda that builds an SmsCodeReceiver around the Application resolved from the
 * scope. The parameters holder is not used.
 */
package app.sms.gms

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationContextFactory(
    arity: Int,
) : Lambda<SmsCodeReceiver>(arity), (Scope, ParametersHolder) -> SmsCodeReceiver {
    override fun invoke(p1: Scope, p2: ParametersHolder): SmsCodeReceiver {
        val application = p1.get<Application>(Application::class, null, null)
        return SmsCodeReceiver(application)
    }
}
