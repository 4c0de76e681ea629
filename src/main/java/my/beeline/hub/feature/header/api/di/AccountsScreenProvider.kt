/*
 * Supplies the navigation Screen for accounts as an injectable dependency.
 */
package my.beeline.hub.feature.header.api.di

import my.beeline.hub.navigation.Screen

interface AccountsScreenProvider {

    val accountsScreen: Screen
}
