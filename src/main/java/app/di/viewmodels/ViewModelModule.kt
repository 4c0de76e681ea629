package app.di.viewmodels

import app.compose.wrappers.SyriTroProcessViewModel
import syritro.block.SyriTroBlockViewModel
import syritro.orders.ui.CardViewModel
import syritro.orders.ui.DateTimeViewModel
import syritro.orders.ui.OrdersViewModel
import syritro.problem.SyriTroProblemViewModel
import syritro.recommendations.SyriTroRecommendationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Holds the Fix Diagnostics view models in one named Koin scope, so they resolve only from a scope
 * opened with this qualifier.
 */
object ViewModelModule {
    /**
     * Scope id is matched by this string, so renaming it detaches any scope created with the old
     * name.
     */
    val syriTroQualifier = named("fix_diagnostics_scope")

    val viewModelModule = module {
        // Resolving these view models outside a scope created with syriTroQualifier fails,
        // since they are declared only inside it.
        scope(syriTroQualifier) {
            // Each get() is resolved by type from this scope or the root, so every dependency type
            // needs exactly one reachable definition.
            viewModel {
                SyriTroBlockViewModel(
                    preferences = get(),
                    weldeTecPreferences = get(),
                    preferencesHelper = get(),
                    screenNavigator = get(),
                    router = get(),
                )
            }

            viewModel {
                SyriTroProblemViewModel(
                    tariffRepository = get(),
                    imsOrderRepository = get(),
                    setupRecoveryFeatureSource = get(),
                    screenNavigator = get(),
                    weldeTecPreferences = get(),
                    preferences = get(),
                )
            }

            viewModel {
                SyriTroRecommendationsViewModel(
                    preferences = get(),
                    screenNavigator = get(),
                    router = get(),
                )
            }

            // Takes a dependencyHolder, so that type must be registered where this scope can see
            // it.
            viewModel {
                SyriTroProcessViewModel(
                    preferences = get(),
                    weldeTecPreferences = get(),
                    dependencyHolder = get(),
                )
            }

            viewModel {
                OrdersViewModel(
                    preferences = get(),
                    balanceRepository = get(),
                    screenNavigator = get(),
                )
            }

            viewModel {
                DateTimeViewModel(
                    preferences = get(),
                    cardRepository = get(),
                    imsOrderRepository = get(),
                    screenNavigator = get(),
                )
            }

            // Injects no preferences or navigator, only card and recovery sources.
            viewModel {
                CardViewModel(
                    cardSource = get(),
                    setupRecoveryFeatureSource = get(),
                )
            }
        }
    }
}
