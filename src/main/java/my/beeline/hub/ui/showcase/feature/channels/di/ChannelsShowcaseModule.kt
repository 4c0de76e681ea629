/*
 * Wires the channels showcase into Koin; every entry uses factoryOf, so each injection builds a
 * fresh instance with constructor arguments resolved from the container.
 */
package my.beeline.hub.ui.showcase.feature.channels.di

import my.beeline.hub.ui.showcase.feature.channels.ChannelsViewModel
import my.beeline.hub.ui.showcase.feature.channels.domain.ChannelsInteractor
import my.beeline.hub.ui.showcase.feature.channels.domain.model.ChannelsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.channels.domain.model.DefaultChannelsShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val channelsShowcaseModule = module {

    factoryOf(::ChannelsInteractor)

    factoryOf(::ChannelsViewModel)

    // The extra bind lets code that asks for ChannelsShowcaseComponent receive this default
    // implementation.
    factoryOf(::DefaultChannelsShowcaseComponent) {
        bind<ChannelsShowcaseComponent>()
    }
}
