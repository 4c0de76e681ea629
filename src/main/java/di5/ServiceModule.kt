/*
 * Koin module in which every binding is a factory, so each resolution builds a new instance and
 * nothing is shared between callers. Each get() inside a definition is resolved by the type of the
 * matching constructor parameter, from this module or from any other module loaded into the same
 * Koin context.
 */
package di5

import addressselection.AddressSelectionComponentFactory
import addressselection.AddressSelectionController
import addressselection.AddressSelectionViewModel
import app.solsarix.compose.DefaultOrderCreationStatusComponentFactory
import app.solsarix.compose.OrderCreationStatusComponent
import app.solsarix.compose.WeldeTecViewModel
import quaretec.DefaultQuareTecRootComponentFactory
import quaretec.QuareTecDependencies
import quaretec.QuareTecEntryPoint
import dalnovia.ui.DefaultMainComponentFactory
import dalnovia.ui.QuareTecMainComponent
import dalnovia.ui.DalnoViaViewModel
import org.koin.dsl.module

val serviceModule = module {

	factory {
		QuareTecEntryPoint(get())
	}

	factory {
		QuareTecDependencies()
	}

	// The default factories are bound to the factory types the root component factory asks for.
	factory<AddressSelectionController.AddressSelectionScreenFactory> {
		AddressSelectionComponentFactory(get())
	}

	factory<QuareTecMainComponent.Factory> {
		DefaultMainComponentFactory(get())
	}

	factory<OrderCreationStatusComponent.OrderCreationStatusComponentFactory> {
		DefaultOrderCreationStatusComponentFactory(get())
	}

	factory {
		DalnoViaViewModel.DalnoViaStrings(get())
	}

	factory {
		AddressSelectionViewModel.Strings(get())
	}

	factory {
		WeldeTecViewModel.Strings(get())
	}

	// The four get() calls are matched to the constructor parameters by type, and resolution fails
	// at runtime if any of those types has no binding.
	factory {
		DefaultQuareTecRootComponentFactory(get(), get(), get(), get())
	}
}
