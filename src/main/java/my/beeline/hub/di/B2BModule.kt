/*
 * Registers six view model factories with Koin so screens can obtain them. Each factory builds its
 * view model by resolving every constructor argument with get() from the Koin graph. Nothing is
 * created until a screen requests that view model.
 */
package my.beeline.hub.di

import my.beeline.hub.ui.b2b.dashboard.CalleNiaViewModel
import my.beeline.hub.ui.b2b.detailz.B2BDetailsPeriodViewModel
import my.beeline.hub.ui.b2b.detailz.B2BDetailsViewModel
import my.beeline.hub.ui.b2b.detailz.transactions.B2BTransactionListViewModel
import my.beeline.hub.ui.b2b.notification.NotificationB2BViewModel
import my.beeline.hub.ui.b2b.usages.PricePlanB2BUsagesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * These definitions take effect only once this module is loaded into Koin. A get() whose type has
 * no definition fails only when that view model is first requested, not at startup.
 */
val b2BModule = module {

    viewModel {
        CalleNiaViewModel(
            router = get(),
            localizationManager = get(),
            storyDao = get(),
            dashboardRepository = get(),
            preferences = get(),
            appBlockerProvider = get(),
            dashboardAnalytics = get(),
            context = get(),
            superPowerAnalytics = get()
        )
    }

    viewModel {
        B2BTransactionListViewModel(
            detailsRepository = get(),
            preferences = get()
        )
    }


    viewModel {
        B2BDetailsPeriodViewModel(
                b2bDetailsRepository = get(),
                preferences = get()
        )
    }

    // The first argument is passed by position, so get() resolves whatever type the constructor's
    // first parameter declares.
    viewModel {
        NotificationB2BViewModel(
                get(),
                preferences = get()
        )
    }

    viewModel {
        PricePlanB2BUsagesViewModel(
                context = get(),
                router = get()
        )
    }

    viewModel {
        B2BDetailsViewModel(
                detailsRepository = get(),
                preferences = get()
        )
    }
}
