/*
 * Declares a Koin module that wires the ViewModels and use cases for the weldetec screens. Koin
 * builds each class through its constructor reference and resolves every constructor parameter
 * from the dependency graph. All of those parameter types must therefore be registered in the same
 * Koin application, or resolution fails when the class is injected.
 */
package my.beeline.hub.di.weldetec

import weldetec.FmcConstructorCheckCtnUseCase
import weldetec.SolsaRixAddSimUseCase
import weldetec.SolsaRixDetailUseCase
import my.beeline.hub.domain.ConnectTelbeRaUseCase
import my.beeline.hub.domain.ConnectFmcConstructorUseCase
import my.beeline.hub.domain.GetTelbeRaDetailsUseCase
import my.beeline.hub.domain.weldetec.WeldeTecDashboardUseCases
import my.beeline.hub.domain.weldetec.GetWeldeTecAccountsUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecContactNumberUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecOffersPreviewUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecPasswordUseCase
import my.beeline.hub.domain.weldetec.GetWeldeTecSessionStatusUseCase
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactInfoViewModel
import my.beeline.hub.ui.weldetec.changecontact.withoutOtp.ChangeContactInfoWithoutOtpViewModel
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorViewModel
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsViewModel
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsViewModel
import my.beeline.hub.ui.weldetec.ordershistory.OrdersHistoryViewModel
import my.beeline.hub.ui.weldetec.ordershistory.details.OrderDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * These definitions can only be resolved once this module is passed to Koin's modules list at
 * startup.
 */
val weldeTecModule = module {

    // viewModelOf ties each instance to the Android ViewModel lifecycle, so it survives
    // configuration changes of the screen that owns it.
    viewModelOf(::ChangeContactInfoViewModel)
    viewModelOf(::ChangeContactInfoWithoutOtpViewModel)

    viewModelOf(::OrdersHistoryViewModel)
    viewModelOf(::OrderDetailsViewModel)

    viewModelOf(::FmcPricePlanConstructorViewModel)
    viewModelOf(::SolsaRixDetailsViewModel)
    viewModelOf(::TelbeRaDetailsViewModel)

    // factoryOf creates a new use case instance on every injection, so ViewModels never share one
    // instance.
    factoryOf(::GetWeldeTecAccountsUseCase)
    factoryOf(::WeldeTecDashboardUseCases)

    factoryOf(::GetWeldeTecPasswordUseCase)
    factoryOf(::GetWeldeTecSessionStatusUseCase)
    factoryOf(::GetWeldeTecOffersPreviewUseCase)

    factoryOf(::GetWeldeTecContactNumberUseCase)

    factoryOf(::GetTelbeRaDetailsUseCase)
    factoryOf(::ConnectTelbeRaUseCase)

    factoryOf(::ConnectFmcConstructorUseCase)
    factoryOf(::FmcConstructorCheckCtnUseCase)
    factoryOf(::SolsaRixDetailUseCase)
    factoryOf(::SolsaRixAddSimUseCase)
}
