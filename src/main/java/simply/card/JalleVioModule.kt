package simply.card

import app.simply.card.CardRepository
import app.simply.card.CardRepositoryImpl
import app.simply.card.SimplyFeatureRepository
import app.simply.card.SimplyFeatureRepositoryImpl
import org.koin.dsl.module

/**
 * Simply module definition for dependency injection.
 */
val JalleVioModule = module {
    // Factories build a new instance on each lookup, so nothing here is shared between screens.
    factory<SimplyFeatureRepository> { SimplyFeatureRepositoryImpl(get()) }
    factory<CardRepository> { CardRepositoryImpl(get()) }
    factory { PayByBalanceCallback() }
    // The four constructor arguments are resolved by type from the graph.
    factory { JalleVioViewModel(get(), get(), get(), get()) }
    factory { B2BRoamingDetailsComponent(dialogNavigation = get()) }
}
