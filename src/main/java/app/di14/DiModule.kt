/*
 * Declares a Koin module for the services classes. Each factory builds a new instance on every
 * request, and each get() asks Koin for the constructor argument of the matching type. Every
 * argument type must therefore be declared in some loaded module, or resolution fails when the
 * instance is requested.
 */
package app.di14

import app.services2.ServicesViewModel
import app.services3.ServiceAgreementChecker
import app.services3.ServiceAgreementFlow
import app.services3.ServiceNavigator
import app.services3.ServicesLoader
import app.services4.ServicesComponent
import org.koin.dsl.module

object DiModule {
    val module = module {

        factory<ServicesComponent> {
            ServicesComponent(get())
        }

        factory<ServicesLoader> {
            ServicesLoader(get())
        }

        factory<ServicesViewModel> {
            ServicesViewModel(get(), get(), get(), get(), get(), get())
        }

        factory<ServiceNavigator> { ServiceNavigator(get()) }

        factory<ServiceAgreementChecker> {
            ServiceAgreementChecker(get(), get(), get())
        }

        factory<ServiceAgreementFlow> {
            ServiceAgreementFlow(get(), get(), get())
        }

    }

}
