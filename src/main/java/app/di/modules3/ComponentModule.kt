package app.di.modules3

import app.feature.contract.AddressFeatureContract
import app.flow.DeeplinkResolver
import app.flow.PinAttemptCounter
import app.flow.PinScreenInput
import app.flow.PostPinScreenUtils
import app.haptics.Haptics
import app.haptics.VibratorHaptics
import localization.Translator
import my.beeline.hub.deeplink.DeeplinkHolder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every definition is a factory, so each injection gets a new instance and no counter or input
 * state is shared between screens.
 */
internal val flowModule: Module = module {
    factory { PinAttemptCounter(get<Translator>()) }

    factory { PostPinScreenUtils() }

    factory<Haptics> { VibratorHaptics(get()) }

    factory { PinScreenInput(get<Haptics>()) }

    // DeeplinkResolver needs both a DeeplinkHolder and an AddressFeatureContract registered
    // elsewhere in the graph.
    factory { DeeplinkResolver(get<DeeplinkHolder>(), get<AddressFeatureContract>()) }
}
