/*
 * Declares a Koin module whose factory builds a new BiometricChecker from the Application on each
 * request, also registered as BiometricAvailability. A second factory builds BiometricSettings
 * from the availability check and Preferences resolved from the same scope.
 */
package app.di25

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.app.Application
import app.biometric.BiometricAvailability
import app.biometric.BiometricChecker
import app.biometric.BiometricSettings
import kotlin.jvm.internal.Lambda
import my.beeline.hub.data.preferences.Preferences

object AppModules {
    val module = Module().apply {
        factory(definition = BiometricCheckerFactory(2)) bind BiometricAvailability::class
    }

    /**
     * The arity of 2 passed to Lambda matches the two invoke parameters, scope and params; params
     * is not read.
     */
    class BiometricCheckerFactory(arity: Int) : Lambda<BiometricChecker>(arity), (Scope, ParametersHolder) -> BiometricChecker {
        override fun invoke(scope: Scope, params: ParametersHolder): BiometricChecker =
            BiometricChecker(scope.get<Application>(Application::class, null, null))
    }

    class BiometricSettingsFactory(arity: Int) : Lambda<BiometricSettings>(arity), (Scope, ParametersHolder) -> BiometricSettings {
        override fun invoke(scope: Scope, params: ParametersHolder): BiometricSettings =
            BiometricSettings(
                scope.get<BiometricAvailability>(BiometricAvailability::class, null, null),
                scope.get<Preferences>(Preferences::class, null, null)
            )
    }
}
