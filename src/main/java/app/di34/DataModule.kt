package app.di34

import cards.CardDataSource
import network.MyNumberApi
import org.koin.dsl.module

val dataModule = module {
    factory {
        CardDataSource(get())
    }
    factory {
        // Each request builds a new ApiDependencies from the registered HTTP client and Gson
        // instances.
        MyNumberApi.ApiDependencies(
            httpClient = get(),
            gson = get(),
        )
    }
}
