/*
 * Lets a caller attach a navigator and later detach it again.
 */
package my.beeline.hub.navigation

interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}
