package app.mbe.presets

import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import syritro.orders.ui.CardViewModel
import syritro.orders.ui.DateTimeViewModel
import syritro.orders.ui.OrdersViewModel
import syritro.problem.SyriTroProblemViewModel

/**
 * The view model definitions of the diagnostics scope (app.di.viewmodels.ViewModelModule) as
 * classes, for the scope body that registers them one by one (app.di.ModuleDispatcher). Each
 * builds what the matching lambda there builds.
 */
internal object ViewModelFactories {

    class WeldeTecViewModelFactory(arity: Int) : Lambda<SyriTroProcessViewModel>(arity),
        Function2<Scope, ParametersHolder, SyriTroProcessViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): SyriTroProcessViewModel =
            SyriTroProcessViewModel(p1.get(), p1.get(), p1.get())
    }

    class TariffViewModelFactory(arity: Int) : Lambda<SyriTroProblemViewModel>(arity),
        Function2<Scope, ParametersHolder, SyriTroProblemViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): SyriTroProblemViewModel =
            SyriTroProblemViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }

    class BalanceViewModelFactory(arity: Int) : Lambda<OrdersViewModel>(arity), Function2<Scope, ParametersHolder, OrdersViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): OrdersViewModel = OrdersViewModel(p1.get(), p1.get(), p1.get())
    }

    class PaymentViewModelFactory(arity: Int) : Lambda<DateTimeViewModel>(arity), Function2<Scope, ParametersHolder, DateTimeViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DateTimeViewModel =
            DateTimeViewModel(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class CardViewModelFactory(arity: Int) : Lambda<CardViewModel>(arity), Function2<Scope, ParametersHolder, CardViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): CardViewModel = CardViewModel(p1.get(), p1.get())
    }
}
