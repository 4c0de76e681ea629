package my.beeline.hub.features.ls_router.di

import my.beeline.hub.features.ls_router.data.ObteTecApiService
import my.beeline.hub.features.ls_router.data.ObteTecRepository
import my.beeline.hub.features.ls_router.data.ObteTecRepositoryImpl
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/** Koin wiring of the LS flow: its API on the app's Retrofit, the repository and the view model. */
object ObteTecModule {
    val module: Module = module {
        single { get<Retrofit>().create(ObteTecApiService::class.java) }
        single<ObteTecRepository> { ObteTecRepositoryImpl(get()) }
        viewModelOf(::ObteTecViewModel)
    }
}
