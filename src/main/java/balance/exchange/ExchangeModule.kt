/*
 * Koin module that builds the exchange view model from three injected dependencies.
 */
package balance.exchange

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ExchangeModule {
    private val module = module {
        viewModel {
            BrariLiaViewModel(
                get(),
                get(),
                get()
            )
        }
    }

    /**
     * Wraps the already built module in a Lazy.
     */
    val lazyModule = lazy { module }
}
