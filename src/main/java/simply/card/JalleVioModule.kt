/*
 * Registers the card feature's Koin bindings as factories, so every request builds a new instance,
 * with each get() resolved from the container by type.
 */
package simply.card

import app.simply.card.CardRepository
import app.simply.card.DataGatewayDelegate
import app.simply.card.FeatureAvailabilityUseCase
import app.simply.card.SimplyFeatureRepositoryImpl
import org.koin.dsl.module

/**
 * Simply module definition for dependency injection.
 */
val JalleVioModule = module {
    factory<FeatureAvailabilityUseCase> { SimplyFeatureRepositoryImpl(get()) }
    factory<CardRepository> { DataGatewayDelegate(get()) }
    factory { PayByBalanceCallback() }
    factory { JalleVioViewModel(get(), get(), get(), get()) }
    factory { B2BRoamingDetailsComponent(dialogNavigation = get()) }
}
