/*
 * Registers screen view models with Koin's viewModel DSL. Instances are tied to their
 * ViewModelStoreOwner and survive configuration changes. Most entries pass dependencies by
 * parameter name, so renaming a constructor parameter breaks compilation here.
 */
package app.di33

import app.transport2.DorteDorViewModel
import beepaycard.DorteDorCardViewModel
import beepaylimit.DorteDorLimitViewModel
import innoforce.InnoforceViewModel
import innoforcepayment.InnoforcePaymentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import regions.RegionsViewModel
import tolem.TolemViewModel

val ViewModelModule = module {

    viewModel { RegionsViewModel(regionsRepository = get(), preferences = get()) }

    // Positional get() calls resolve by type, so order follows the constructor only through
    // argument position.
    viewModel { DorteDorViewModel(get(), get(), get()) }

    viewModel { DorteDorLimitViewModel(dorteDorRepository = get()) }

    // Shares the same three repository dependencies as the payment view model below.
    viewModel { InnoforceViewModel(dorteDorRepository = get(), tolemRepository = get(), innoforceRepository = get()) }

    viewModel { InnoforcePaymentViewModel(dorteDorRepository = get(), tolemRepository = get(), innoforceRepository = get()) }

    viewModel { DorteDorCardViewModel(dorteDorRepository = get(), preferences = get()) }

    viewModel { TolemViewModel(dorteDorRepository = get(), tolemRepository = get()) }
}
