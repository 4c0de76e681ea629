/*
 * Reports whether router settings can be offered: the account is FTTB and router info is stored.
 */
package my.beeline.hub.ui.main.domain

import my.beeline.hub.data.preferences.Preferences

class HasRouterConfigurationUseCase(
    private val preferences: Preferences
) {

    fun execute(): Boolean {
        return preferences.isFttb && preferences.routerInfo != null
    }
}
