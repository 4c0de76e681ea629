/*
 * Registers Koin factory definitions, so each injection builds a new instance and resolves its
 * dependencies by type from the container.
 */
package app.di22

import app.api.ApiService
import app.data.ApiRepository
import app.data.DataSourceRepository
import app.data.SharedPreferencesRepository
import app.domain.Interactor
import app.domain.UseCase
import app.banner.DataSource
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import org.koin.dsl.module

val appModule = module {
    // UseCase asks for Interactor.Impl, which the factory below builds from ApiRepository, itself
    // built from ApiService and SharedPreferencesRepository.
    factory {
        UseCase(get<Interactor.Impl>())
    }
    factory {
        B2BRoamingDetailsComponent()
    }
    factory {
        DataSourceRepository(get<DataSource>(), get<Translator>())
    }

    factory {
        SharedPreferencesRepository(get<Preferences>())
    }

    factory {
        SharedPreferencesRepository(get<Preferences>())
    }
    factory {
        ApiRepository(get<ApiService>(), get<SharedPreferencesRepository>())
    }
    factory {
        Interactor.Impl(get<ApiRepository>(), get<Translator>())
    }
}
