/*
 * Registers the game and analytics Koin modules once, on the first injectFeatures call.
 */
package my.beeline.hub.game.di

import org.koin.core.context.loadKoinModules

val lazyModules = lazy {
    loadKoinModules(
        listOf(
            gameModule,
            analyticsModule
        )
    )
}

fun injectFeatures() = lazyModules.value
