/*
 * Registers the top-actions showcase dependencies with Koin as factories, so each injection builds
 * a new instance whose constructor arguments Koin resolves from the graph.
 */
package my.beeline.hub.ui.showcase.feature.topActions.di

import my.beeline.hub.ui.showcase.feature.topActions.TopActionsViewModel
import my.beeline.hub.ui.showcase.feature.topActions.domain.TopActionsInteractor
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.DefaultTopActionsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActionsShowcaseComponent
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val topActionsShowcaseModule: Module = module {
    factoryOf(::TopActionsInteractor)
    factoryOf(::TopActionsViewModel)
    // The bind lets code that asks for the TopActionsShowcaseComponent interface receive this
    // default implementation.
    factoryOf(::DefaultTopActionsShowcaseComponent) { bind<TopActionsShowcaseComponent>() }
}
