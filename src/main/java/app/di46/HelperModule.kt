/*
 * Registers one HelperService, built eagerly when Koin starts rather than on first use.
 */
package app.di46

import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

object HelperModule {
    val module = module {
        single<HelperService> { HelperService() } withOptions { createdAtStart() }
    }
}
