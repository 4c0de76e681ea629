/*
 * Implements StubLaunchScreenProvider by returning a new LaunchScreen, constructed with true, on
 * each call.
 */
package my.beeline.hub.navigation

import my.beeline.hub.feature.api.StubLaunchScreenProvider
import my.beeline.hub.feature.root.LaunchScreen

class DefaultLaunchScreenProvider : StubLaunchScreenProvider {
    override fun getLaunchScreen(): Screen =
        LaunchScreen(true)
}
