/*
 * Koin module that wires payment features around one shared CorePaymentRepository singleton. Every
 * get() resolves from the Koin graph when an instance is created, so each requested type must be
 * declared in some loaded module, or creation fails at runtime.
 */
package payment.di

import app.account.AccountInfo2
import app.analytics3.AnalyticsTracker
import app.autopayment.PaymentViewModel2
import app.di30.RootFeatureFactory
import app.network4.ApiErrorMapper
import app.payment.lifecycle.PaymentRouteFactory
import app.payment.lifecycle.PaymentView
import app.ui.topup.PaymentDependencies
import app.ui.topup.TopUpViewModel
import localization.Translator
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.payment.repository.CorePaymentRepository
import my.beeline.hub.data.payment.repository.CorePaymentRepositoryImpl
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.payment.status.PaymentStatusViewModel
import navigation4.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import rating.RatingDataHandler

val paymentModule = module {

    /* PAYMENT */

    // The payment repository these definitions take (the app's repository module holds the other version's)
    single<CorePaymentRepository> { CorePaymentRepositoryImpl(get()) }

    // A factory builds new PaymentDependencies on each request, but the repository inside is
    // always the same singleton.
    factory {
        PaymentDependencies(
            get<CardsRepository>(),
            get<CorePaymentRepository>(),
            get<AccountInfo2>(),
            get<Router>(),
            get<RootFeatureFactory>(),
            get<AnalyticsTracker>(),
        )
    }

    // The untyped get() is inferred from the parameter type and resolves to the
    // PaymentDependencies factory above.
    factory {
        TopUpViewModel.ComponentHolder(
            dependencies = get(),
        )
    }

    // viewModel ties the instance to its owner's lifecycle instead of creating one per request.
    viewModel {
        PaymentViewModel2(
            get<CorePaymentRepository>(),
            get<Preferences>(),
            get<ApiErrorMapper>()
        )
    }

    viewModel {
        PaymentStatusViewModel(
            paymentRepository = get<CorePaymentRepository>(),
            ratingDataHandler = get<RatingDataHandler>(),
            preferences = get<Preferences>(),
            translator = get<Translator>(),
        )
    }

    // PaymentActivity takes it as its PaymentView.PaymentPresenterFactory
    factory<PaymentView.PaymentPresenterFactory> {
        // Each presenter factory receives a fresh ComponentHolder, and with it its own
        // PaymentDependencies.
        PaymentRouteFactory(
            get<Translator>(),
            get<TopUpViewModel.ComponentHolder>(),
            get<AnalyticsTracker>()
        )
    }
}
