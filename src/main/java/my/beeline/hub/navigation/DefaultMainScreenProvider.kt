/*
 * Answers StubMainScreenProvider by building a new MainScreen on every request.
 */
package my.beeline.hub.navigation

import my.beeline.hub.feature.api.StubMainScreenProvider

class DefaultMainScreenProvider : StubMainScreenProvider {
    override fun getMainScreen(): Screen = MainScreen()
}
