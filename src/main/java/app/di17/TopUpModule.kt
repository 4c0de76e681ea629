package app.di17

import actions.ResultActionMapper
import forceupdate.DefaultForceUpdateComponentFactory
import app.productdetails.ComponentFactory
import app.productdetails.ProductDetailsComponent
import org.koin.dsl.bind
import org.koin.dsl.module

object TopUpModule {
    /**
     * Every binding is a factory, so each injection builds a fresh instance; constructor arguments
     * are resolved from other Koin modules at that moment.
     */
    val module = module {
        factory {
            ResultActionMapper(
                get()
            )
        }
        factory {
            DefaultForceUpdateComponentFactory(forceUpdateDependencies = get())
        } bind ComponentFactory::class
        factory {
            ProductDetailsComponent.ComponentFactory(
                pricePlanPaymentHolder = get(),
                router = get(),
                translator = get(),
            )
        }
    }
}
