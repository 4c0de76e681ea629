/*
 * Registers MessengerViewModel in Koin as a factory, so each lookup builds a new instance with
 * Koin-resolved constructor arguments.
 */
package my.beeline.hub.feature.messenger.ui.root.di

import my.beeline.hub.feature.messenger.ui.root.MessengerViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val messengerRootModule = module {
    factoryOf(::MessengerViewModel)
}
