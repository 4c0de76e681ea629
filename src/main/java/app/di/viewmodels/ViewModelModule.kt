/*
 * Declares the Koin module that builds the screen view models, all confined to one named scope.
 * Koin runs each lambda when a view model is requested and fills every get() by the constructor's
 * parameter type, so each list of get() calls must match its constructor in count and order of
 * types.
 */
package app.di.viewmodels

import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessViewModel
import syritro.block.SyriTroBlockViewModel
import syritro.orders.ui.CardViewModel
import syritro.orders.ui.DateTimeViewModel
import syritro.orders.ui.OrdersViewModel
import syritro.problem.SyriTroProblemViewModel
import syritro.recommendations.SyriTroRecommendationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ViewModelModule {
    /**
     * Scopes are matched by qualifier value, so code that opens the scope must use this qualifier
     * or one named with the same string.
     */
    val syriTroQualifier = named("fix_diagnostics_scope")

    val viewModelModule = module {
        // Resolving these view models outside a scope created with syriTroQualifier fails,
        // since they are declared only inside it.
        scope(syriTroQualifier) {
            // If any type resolved here has no registration, the error only appears when this view
            // model is first requested, not when the module loads.
            viewModel {
                SyriTroBlockViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            viewModel {
                SyriTroProblemViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            viewModel {
                SyriTroRecommendationsViewModel(
                    get(),
                    get(),
                    get(),
                )
            }

            // Takes a SyriTroProcessUseCase, so that type must be registered where this scope can see
            // it.
            viewModel {
                SyriTroProcessViewModel(
                    get(),
                    get(),
                    get(),
                )
            }

            viewModel {
                OrdersViewModel(
                    get(),
                    get(),
                    get(),
                )
            }

            viewModel {
                DateTimeViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            // Takes two dependencies, so a new constructor parameter needs one more get() here.
            viewModel {
                CardViewModel(
                    get(),
                    get(),
                )
            }
        }
    }
}
