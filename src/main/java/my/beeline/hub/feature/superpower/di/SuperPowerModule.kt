/*
 * Koin wiring for the superpower feature: the API is created from Retrofit, the repository from
 * its constructor dependencies, and the view model on top of them. API and repository are
 * factories, so each injection builds a new instance.
 */
package my.beeline.hub.feature.superpower.di

import app.superpower.ui.SuperPowerViewModel
import my.beeline.hub.feature.superpower.data.SuperPowerRepository
import my.beeline.hub.feature.superpower.data.api.SuperPowerApi
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit

object SuperPowerModule {
    val instance = module {
        // Needs a Retrofit definition from another loaded Koin module, resolved by get().
        factory { provideDashboardApiService(get()) }

        factoryOf(::SuperPowerRepository)

        viewModelOf(::SuperPowerViewModel)
    }

    private fun provideDashboardApiService(retrofit: Retrofit): SuperPowerApi =
        retrofit.create(SuperPowerApi::class.java)
}
