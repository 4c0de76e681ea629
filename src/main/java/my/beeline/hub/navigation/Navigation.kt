/*
 * Wraps a Router and exposes its command buffer as the NavigatorHolder.
 */
package my.beeline.hub.navigation

class Navigation(val router: Router) {

    val navigatorHolder: NavigatorHolder
        get() = router.commandBuffer
}
