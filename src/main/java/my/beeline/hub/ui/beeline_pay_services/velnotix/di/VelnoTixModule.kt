/*
 * Registers Koin factories for the use case, built from the repository and preferences, and for
 * the view model, built from that use case and the localization manager.
 */
package my.beeline.hub.ui.beeline_pay_services.velnotix.di

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.SimplyRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.velnotix.VelnoTixViewModel
import my.beeline.hub.ui.beeline_pay_services.velnotix.domain.VelnoTixUseCase
import org.koin.dsl.module

val velnoTixModule = module {
    // Factory scope builds a new instance on every lookup.
    factory {
        VelnoTixUseCase(
            get<SimplyRepository>(),
            get<Preferences>(),
        )
    }
    factory {
        VelnoTixViewModel(
            get<VelnoTixUseCase>(),
            get<LocalizationManager>(),
        )
    }
}
