package app.di25

import android.app.Application
import app.biometric.BiometricAvailability
import app.biometric.BiometricChecker
import app.biometric.BiometricSettings
import kotlin.jvm.internal.Lambda
import my.beeline.hub.data.preferences.Preferences

object AppModules {
    val module = YI.a_2(0).apply {
    }

    /**
     * The arity passed through is the lambda arity the container expects; the parameters argument
     * is unused.
     */
    class BiometricCheckerFactory(arity: Int) : Lambda<BiometricChecker>(arity), (dJ.b_2, aJ.a_2) -> BiometricChecker {
        override fun invoke(scope: dJ.b_2, params: aJ.a_2): BiometricChecker =
            BiometricChecker(scope.a(Application::class, null, null))
    }

    class BiometricSettingsFactory(arity: Int) : Lambda<BiometricSettings>(arity), (dJ.b_2, aJ.a_2) -> BiometricSettings {
        /**
         * Both dependencies are resolved from the scope on each invocation, so their lifetimes are
         * governed by how they were registered.
         */
        override fun invoke(scope: dJ.b_2, params: aJ.a_2): BiometricSettings =
            BiometricSettings(
                scope.a(BiometricAvailability::class, null, null),
                scope.a(Preferences::class, null, null)
            )
    }
}
