/*
 * Dependency module for the WeldeTec data layer. The two response mappers are factories, so each
 * request builds a new instance. The three repositories are singletons shared by every caller.
 */
@file:JvmName("WeldeTecModule")

package app.di.weldetec

import di.dsl.module
import my.beeline.hub.data.repository.core.weldetec.mainnumber.WeldeTecMainContactNumberRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.FmcAddSimOfferDetailsResponseToEntityMapper
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.TelbeRaDetailsResponseToEntityMapper
import my.beeline.hub.data.repository.core.weldetec.tariffplan.WeldeTecTariffPlanRepositoryImpl

@JvmField
val module = module {
    factory { FmcAddSimOfferDetailsResponseToEntityMapper() }
    factory { TelbeRaDetailsResponseToEntityMapper() }
    // Each get() is resolved by parameter type from the container when the single instance is
    // built.
    single { SolsaRixRepositoryImpl(get(), get(), get()) }
    single { WeldeTecMainContactNumberRepositoryImpl(get()) }
    single { WeldeTecTariffPlanRepositoryImpl(get()) }
}
