package app.di44

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import scanqrdomain.QrScreenFactory
import app.ui.scanerror.ScanQrViewModel

val serviceModule = module {
    // A factory builds a new QrScreenFactory on every injection, so none are shared.
    factory { QrScreenFactory(get()) }

    viewModel {
        ScanQrViewModel(get(), get(), get(), get(), get())
    }
}
