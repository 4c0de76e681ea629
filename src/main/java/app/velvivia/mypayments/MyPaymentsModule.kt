/*
 * Registers Koin factories, so every get() builds a new component, mapper, view model or
 * interactor.
 */
package app.velvivia.mypayments

import favorites.FavoriteServiceMapper
import org.koin.dsl.module

val MyPaymentsModule = module {

    factory { MyPaymentsComponent(get()) }
    factory { FavoriteServiceMapper() }
    factory { MyPaymentsViewModel(get(), get(), get(), get(), get(), get()) }
    factory { MyPaymentsInteractor(get(), get(), get()) }

}
