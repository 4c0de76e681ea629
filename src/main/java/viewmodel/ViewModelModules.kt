package viewmodel

import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModules {
    /**
     * Each call to viewModel builds a new ObteTecViewModel per owner, with all four dependencies
     * resolved from this Koin graph.
     */
    val module = module {
        viewModel {
            ObteTecViewModel(
                repo = get(),
                preferences = get(),
                router = get(),
                pinProvider = get()
            )
        }
    }
}
