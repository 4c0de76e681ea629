/*
 * Supplies a new data repository for each request and one shared dashboard data source.
 */
package app.di46

import app.data.DataRepository
import org.koin.dsl.module

object DataSourceModule {

    val module = module {
        factory {
            DataRepository(get())
        }

        // Created as a single on its first request and reused after that; each of its nineteen
        // get() calls is filled by parameter type.
        single {
            DashboardDataSource(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
