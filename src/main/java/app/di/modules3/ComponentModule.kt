/*
 * Registers Koin factory definitions for the PIN flow: the attempt counter, input handling with
 * haptics, deeplink resolution and the pieces that build the create-PIN root component. Every
 * definition is a factory, so each lookup builds a new instance. Each constructor argument is
 * resolved from the graph by its type.
 */
package app.di.modules3

import app.container.PreferencesHolder
import app.container.RepositoryBundle
import app.feature.contract.AddressFeatureContract
import app.flow.DeeplinkResolver
import app.flow.PinAttemptCounter
import app.flow.PinScreenInput
import app.flow.PostPinScreenUtils
import app.haptics.Haptics
import app.haptics.VibratorHaptics
import app.pin.create.CreatePinRoot
import auth.provider.SessionProvider
import localization.Translator
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootComponentFactory
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootViewModel
import my.beeline.hub.deeplink.DeeplinkHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import pin2.DefaultConfirmPinFactory
import pin2.PinViewModel
import pin2.StateReducer

internal val flowModule: Module = module {
    factory { PinAttemptCounter(get<Translator>()) }

    factory { PostPinScreenUtils() }

    // Binds the Haptics interface so that PinScreenInput below can request it by that type.
    factory<Haptics> { VibratorHaptics(get()) }

    factory { PinScreenInput(get<Haptics>()) }

    // DeeplinkResolver needs both a DeeplinkHolder and an AddressFeatureContract registered
    // elsewhere in the graph.
    factory { DeeplinkResolver(get<DeeplinkHolder>(), get<AddressFeatureContract>()) }

    // The create-PIN root (CreatePinRootActivity): its view model's bundle and the confirm step's factory.
    factory { SessionProvider(get()) }
    factory { PreferencesHolder(get()) }
    // All six constructor arguments are resolved by their inferred parameter types, so each one
    // needs a definition somewhere in the graph.
    factory { RepositoryBundle(get(), get(), get(), get(), get(), get()) }
    factory { PinViewModel.Factory(get(), get()) }
    factory<StateReducer> { DefaultConfirmPinFactory(get()) }
    factory<CreatePinRoot.Factory> { CreatePinRootComponentFactory(CreatePinRootViewModel.Dependencies(get()), get(), get()) }
}
