/*
 * Registers the JalleVio use cases and settings providers with Koin as factories. Each injection
 * builds a new instance, and Koin fills its constructor arguments from the graph through get().
 */
package app.jallevio.di

import org.koin.core.module.Module
import org.koin.dsl.module
import jallevio.AccountSettingsProvider
import jallevio.CardAccessUseCase
import jallevio.CardsUseCase
import jallevio.ConfigSettingsProvider
import jallevio.ServiceDetailsUseCase
import jallevio.ServiceStatusUseCase
import jallevio.ServicesListUseCase
import jallevio.JalleVioSettingsUseCase
import jallevio.UserInfoUseCase

object JalleVioModules {
    val module: Module = module {
        factory { ServiceStatusUseCase(get()) }
        factory { ServiceDetailsUseCase(get()) }
        factory { ServicesListUseCase(get()) }
        factory { CardsUseCase(get()) }
        // Koin resolves each get() by type only when this factory runs. A missing binding
        // therefore fails at injection time rather than at startup.
        factory { CardAccessUseCase(get(), get()) }
        factory { JalleVioSettingsUseCase(get(), get()) }
        factory { ConfigSettingsProvider(get(), get()) }
        factory { AccountSettingsProvider(get(), get()) }
        factory { UserInfoUseCase(get()) }
    }
}
