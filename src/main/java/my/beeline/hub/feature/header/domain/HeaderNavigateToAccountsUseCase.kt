/*
 * Opens the accounts screen by taking the screen from the provider and handing it to the router;
 * it keeps no state.
 */
package my.beeline.hub.feature.header.domain

import my.beeline.hub.feature.header.api.di.AccountsScreenProvider
import my.beeline.hub.navigation.Router

internal class HeaderNavigateToAccountsUseCase(
    private val accountsScreenProvider: AccountsScreenProvider,
    private val router: Router
) {
    fun execute() {
        router.navigateTo(accountsScreenProvider.accountsScreen)
    }
}
