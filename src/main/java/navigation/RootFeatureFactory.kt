/*
 * Contract for building a root deeplink screen from an optional URL.
 */
package navigation

import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

interface RootFeatureFactory {
    fun create(args: Args): RootDeeplinkScreen

    data class Args(val url: String? = null)
}
