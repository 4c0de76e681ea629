/*
 * Supplies the settings accounts screen to the header feature, calling Screens.settingsAccounts()
 * on every read.
 */
package my.beeline.hub.ui.showcase.data

import my.beeline.hub.feature.header.api.di.AccountsScreenProvider
import my.beeline.hub.navigation.Screen
import my.beeline.hub.navigation2.Screens

class DefaultAccountsScreenProvider : AccountsScreenProvider {
    override val accountsScreen: Screen get() = Screens.settingsAccounts()
}
