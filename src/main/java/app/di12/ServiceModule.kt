/*
 * Registers a Koin module in which each factory builds a new instance on every request and
 * resolves all constructor arguments with get().
 */
package app.di12

import app.esim.di.EsimDependencies
import app.pin2.OldPinComponentFactory
import app.pin2.PinViewModel
import org.koin.dsl.module

internal val ServiceModule = module {
    factory {
        OldPinComponentFactory(get())
    }

    factory {
        EsimDependencies(get(), get(), get(), get())
    }

    factory {
        PinViewModel.Arguments(get(), get(), get())
    }
}
