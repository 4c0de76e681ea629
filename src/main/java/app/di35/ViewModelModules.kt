/*
 * Declares the self-service view models and a shared SelfServicesAnalytics in one Koin module and
 * loads it into the running Koin context on demand. init first runs injectSelfServiceModules and
 * then reads lazyModule, whose initializer calls loadKoinModules. Because a lazy initializer runs
 * only once, repeated init calls never load this module twice, though injectSelfServiceModules
 * runs on every call. init has to run after Koin has started and before any of these view models
 * is requested.
 */
package app.di35

import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.authorized.face.CSAFacePhotoViewModel
import my.beeline.selfservice.ui.document.DocumentScannerViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import my.beeline.selfservice.di.injectSelfServiceModules
import my.beeline.selfservice.analytics.SelfServicesAnalytics

object ViewModelModules {
    // modules are loaded once, on the first call of init()
    val lazyModule = lazy {
        loadKoinModules(module)
    }
    /**
     * Building the module only records definitions. Each get() is resolved when an instance is
     * created, so a missing binding fails at view-model creation, not at load time.
     */
    val module: Module = module {
        // single keeps one SelfServicesAnalytics shared by all view models that inject it.
        single { SelfServicesAnalytics(get(), get()) }
        // Each viewModel definition is kept by the requesting component's ViewModelStore and lives
        // as long as that owner, unlike the single above.
        viewModel<PaymentViewModel> { PaymentViewModel(get(), get()) }
        viewModel<PaymentSmartSimViewModel> {
            PaymentSmartSimViewModel(get())
        }
        viewModel<SmartSimPaymentViewModel> {
            SmartSimPaymentViewModel(get(), get())
        }
        viewModel<NumberPurchaseValvoNoViewModel> {
            NumberPurchaseValvoNoViewModel(get(), get(), get())
        }
        viewModel<DocumentScannerViewModel> { DocumentScannerViewModel(get(), get())
        }
        viewModel<MNPValvoNoViewModel> { MNPValvoNoViewModel(get(), get()) }
        viewModel<UserDataRegisterViewModel> { UserDataRegisterViewModel(get()) }
        viewModel<ProcessStatusViewModel> { ProcessStatusViewModel(get(), get()) }
        viewModel<FreeNPBiometryViewModel> { FreeNPBiometryViewModel(get(), get(), get()) }
        viewModel<CSValvoNoViewModel> { CSValvoNoViewModel(get(), get()) }
        viewModel<CSAFacePhotoViewModel> { CSAFacePhotoViewModel(get(), get()) }
        viewModel<UserDataMNPViewModel> { UserDataMNPViewModel(get(), get()) }
    }

    fun init() {
        injectSelfServiceModules()
        // Reading value runs the initializer on first access; the Unit result is discarded.
        lazyModule.value
    }
}
