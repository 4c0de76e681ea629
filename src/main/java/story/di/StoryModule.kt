/*
 * Registers Koin factory bindings, so each injection of GamesComponent, GamesLookup or
 * GamesViewModel builds a fresh instance whose constructor arguments Koin resolves from other
 * definitions through get().
 */
package story.di

import app.games.GamesLookup
import app.games2.GamesComponent
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.games.GamesViewModel

object StoryModule {
    val module: Module = module {
        factory { GamesComponent(get()) }
        factory<GamesLookup> { GamesLookup(get()) }
        factory<GamesViewModel> {
            GamesViewModel(
                router = get(),
                showcaseStore = get(),
                useCase = get(),
                eventFlows = get(),
                analytics = get()
            )
        }
    }
}
