/*
 * Creates a root deep-link screen for a URL, passing null as its second argument.
 */
package navigation4

import app.di30.RootFeatureFactory
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

class RootBlockFactory : RootFeatureFactory {
    override fun createRootFeature(url: String): RootDeeplinkScreen = RootDeeplinkScreen(url, null)
}
