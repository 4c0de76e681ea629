/*
 * Returns a new app.B2BDetailsViewModel built from the scope's B2BDetailsRepository and
 * Preferences. Each call creates a fresh instance, and the ParametersHolder is unused.
 */
package app.di33

import app.B2BDetailsViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class B2BDetailsViewModelFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val repository: B2BDetailsRepository = p1.get()
        val preferences: Preferences = p1.get()
        return B2BDetailsViewModel(repository, preferences)
    }
}
