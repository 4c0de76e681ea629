/*
 * Resolves an AccountRepository and Preferences from the scope by type and returns a new
 * NotificationViewModel over them. Koin throws if either type has no definition.
 */
package app.di33

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import notification.NotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountViewModelFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val repository: AccountRepository = p1.get()
        val preferences: Preferences = p1.get()
        return NotificationViewModel(
            repository,
            preferences
        )
    }
}
