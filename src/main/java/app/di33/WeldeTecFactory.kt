/*
 * Builds a WeldeTecLoader over the scope's WeldeTecPreferences, which is a type distinct from the
 * Preferences resolved by other factories.
 */
package app.di33

import my.beeline.hub.data.preferences.WeldeTecPreferences
import balance.faq.WeldeTecLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WeldeTecFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val preferences: WeldeTecPreferences = p1.get()
        return WeldeTecLoader(preferences)
    }
}
