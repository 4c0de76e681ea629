/*
 * Koin module that builds a new CardDataSource and MyNumberApi.ApiDependencies for each injection,
 * from dependencies registered elsewhere.
 */
package app.di34

import cards.CardDataSource
import network3.MyNumberApi
import org.koin.dsl.module

val dataModule = module {
    factory {
        CardDataSource(get())
    }
    factory {
        MyNumberApi.ApiDependencies(
            retrofit = get(),
            gson = get(),
        )
    }
}
