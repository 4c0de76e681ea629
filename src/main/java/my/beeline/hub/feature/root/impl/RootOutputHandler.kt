package my.beeline.hub.feature.root.impl

import navigation2.NavigationAction

/**
 * Receives the navigation result of a root child (the splash screen) so that the root component
 * can act on it; the splash code calls it as a function.
 */
fun interface RootOutputHandler {
    operator fun invoke(action: NavigationAction)
}
