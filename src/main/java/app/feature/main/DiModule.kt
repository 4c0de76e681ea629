/*
 * Registers Koin factory bindings, so each request for an OfferViewModel builds a fresh
 * OfferRepository from the SimplyRepository and Preferences bindings and pairs it with a
 * Translator; Koin resolves those three from other modules.
 */
package app.feature.main

import velnotix.OfferViewModel
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.SimplyRepository
import offer.OfferRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object DiModule {
    val module: Module = module {

        factory<OfferRepository> {
            val network = get<SimplyRepository>()
            val preferences = get<Preferences>()
            OfferRepository(network, preferences)
        }

        // factory, not single: every resolution yields a new view model with its own repository.
        factory<OfferViewModel> {
            val offerRepository = get<OfferRepository>()
            val translator = get<Translator>()
            OfferViewModel(
                offerRepository = offerRepository,
                translator = translator
            )
        }

    }
}
