/*
 * Loads the story Koin modules once, however often injectFeatures runs.
 */
package my.beeline.hub.ui.stories.di

import org.koin.core.context.loadKoinModules

private val modulesLazy = lazy { loadKoinModules(listOf(storyViewModelModule, storyAnalyticsModule)) }

fun injectFeatures() = modulesLazy.value
