/*
 * Declares a Koin module with three factory definitions, so every resolution builds a fresh
 * instance whose constructor arguments are resolved from the graph by get().
 */
package app.di17

import actions.ResultActionMapper
import forceupdate.DefaultForceUpdateComponentFactory
import app.productdetails.ComponentFactory
import error.handling.ErrorHandler2
import forceupdate.UpdateViewModel
import org.koin.dsl.bind
import org.koin.dsl.module

object TopUpModule {
    val module = module {
        // The bind also registers this definition under ErrorHandler2, so requesting either type
        // yields a new ResultActionMapper.
        factory {
            ResultActionMapper(
                get()
            )
        } bind ErrorHandler2::class
        factory {
            DefaultForceUpdateComponentFactory(forceUpdateDependencies = get())
        } bind ComponentFactory::class
        factory {
            // Not bound to any other type; the three arguments are resolved by type in order.
            UpdateViewModel.UpdateArgs(get(), get(), get())
        }
    }
}
