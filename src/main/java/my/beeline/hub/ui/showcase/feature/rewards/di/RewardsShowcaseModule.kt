package my.beeline.hub.ui.showcase.feature.rewards.di

import app.factory2.NewsFeedRepositoryDef
import my.beeline.hub.ui.showcase.feature.rewards.RewardsViewModel
import my.beeline.hub.ui.showcase.feature.rewards.domain.RewardsInteractor
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.DefaultRewardsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import purchase.SubscriptionDetailsFactory
import sollero.PresenterFactoryImpl
import sollero.RewardsContract

/**
 * Every binding here is a factory, so each injection builds a fresh interactor, view model and
 * component; none keeps state between screens.
 */
val rewardsShowcaseModule = module {
    factory(null) {
        RewardsInteractor(get(), get())
    }
    factory(null) {
        RewardsViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    // Callers that ask for the RewardsShowcaseComponent interface receive the
    // DefaultRewardsShowcaseComponent built here.
    factoryOf(::DefaultRewardsShowcaseComponent) { bind<RewardsShowcaseComponent>() }
    // The telco-turbo block's presenter (PricePlanUsagesFragment injects it) and its details route
    factory<SubscriptionDetailsFactory> { NewsFeedRepositoryDef() }
    factory<RewardsContract.PresenterFactory> { PresenterFactoryImpl(get(), get(), get(), get()) }
}
