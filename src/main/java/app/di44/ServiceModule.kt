package app.di44

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.forte.factory.ProviderFactory
import app.forte.factory.RequestBuilder
import app.navigation3.ElectronicQueueScreen
import app.settings2.SettingsApi2
import app.settings2.SettingsSource
import app.settings2.SettingsSourceAdapter
import navigation4.PageModelFactory
import retrofit2.Retrofit
import app.ui.scanerror.ScanQrViewModel

val serviceModule = module {
    // A factory builds a new settings source on every injection, so none are shared.
    factory<SettingsSource> { SettingsSourceAdapter(get()) }
    factory { get<Retrofit>().create(SettingsApi2::class.java) }
    factory<RequestBuilder> { PageModelFactory() }
    // The scan-QR deeplink's screen.
    factory { ProviderFactory { ElectronicQueueScreen() } }

    viewModel {
        ScanQrViewModel(get(), get(), get(), get(), get())
    }
}
