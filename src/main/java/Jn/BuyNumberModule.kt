/*
 * Registers one ScreenRouter singleton with Koin, created when Koin starts and also injectable as
 * AddressFeatureContract.
 */
package Jn

import app.feature.contract.AddressFeatureContract
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.navigation.ScreenRouter

val BuyNumberModule = module {
    singleOf(::ScreenRouter) {
        createdAtStart()
        bind<AddressFeatureContract>()
    }
}
