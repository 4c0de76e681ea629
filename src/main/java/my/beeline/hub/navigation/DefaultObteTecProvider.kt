/*
 * Implements ObteTecProvider by returning a new ObteTecScreen on every call.
 */
package my.beeline.hub.navigation

import my.beeline.hub.features.ls_router.navigation.ObteTecProvider

class DefaultObteTecProvider : ObteTecProvider {
    override fun getObteTecScreen(): Screen = ObteTecScreen()
}
