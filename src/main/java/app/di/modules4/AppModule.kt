/*
 * Wires the super power screen as a chain: an API binding, then a mapper over the API, then a view
 * model over the mapper.
 */
package app.di.modules4

import modules.ModuleBinding
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.superpower.SuperPowerMapper
import app.superpower.api.SuperPowerApi
import superpowerui.SuperPowerViewModel

internal val superPowerModule: Module = module {
    // the API instance is produced by a shared definition lambda
    factory<SuperPowerApi>(definition = ModuleBinding(1))

    factory { SuperPowerMapper(get<SuperPowerApi>()) }

    // The viewModel DSL keeps this instance in its owner's view model store.
    viewModel { SuperPowerViewModel(get<SuperPowerMapper>()) }
}
