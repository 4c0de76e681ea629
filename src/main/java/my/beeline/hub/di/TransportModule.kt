/*
 * Registers the transport payment screens' view models with Koin, so that screens can obtain them
 * through Koin's view-model support. Each block builds one view model and fills its constructor
 * arguments with get() calls, which Koin resolves from the dependency graph.
 */
package my.beeline.hub.di

import transport.confirm.TransportConfirmViewModel
import my.beeline.hub.ui.beeline_pay_services.transport.main.TransportContainerViewModel
import my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel
import my.beeline.hub.ui.beeline_pay_services.transport.route.TransportRouteViewModel
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusViewModel
import my.beeline.hub.ui.beeline_pay_services.transport.ticket.TransportTicketViewModel
import my.beeline.hub.ui.beeline_pay_services.transport.tickets.TransportTicketsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val transportModule = module {
    // Each get() resolves one constructor parameter by its type, so a new parameter needs another
    // get() here and a matching definition in some loaded module.
    viewModel { TransportContainerViewModel(get(),get()) }

    viewModel { JalvoLorViewModel(
            get(), get(), get()
    )
    }

    viewModel { TransportTicketsViewModel(
            get()
    )}

    viewModel { TransportConfirmViewModel(
            get(), get(), get()
    )}

    viewModel { TransportTicketViewModel(
            get(), get(), get()
    )}

    viewModel { TransportStatusViewModel(
            get(), get()
    )}

    viewModel { TransportRouteViewModel(
            get(), get()
    )}
}
