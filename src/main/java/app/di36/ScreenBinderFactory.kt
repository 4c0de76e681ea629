/*
 * Builds a ScreenBinder for Koin from the scope's ConfigProvider, ScreenDefinition and
 * ProfileLocalHolder. All three are resolved without a qualifier or parameters.
 */
package app.di36

import app.data.ScreenDefinition
import app.domain.i.ProfileLocalHolder
import app.domain.repository.ConfigProvider
import app.screen.ScreenBinder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ScreenBinderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The three lookups run in the written order. A missing definition for any of them makes
        // Koin throw, so construction happens only when all three resolve.
        return ScreenBinder(
            configProvider = scope.get<ConfigProvider>(Reflection.getOrCreateKotlinClass(ConfigProvider::class.java), null, null),
            screenDefinition = scope.get<ScreenDefinition>(Reflection.getOrCreateKotlinClass(ScreenDefinition::class.java), null, null),
            profileLocalHolder = scope.get<ProfileLocalHolder>(Reflection.getOrCreateKotlinClass(ProfileLocalHolder::class.java), null, null)
        )
    }
}
