/*
 * Koin module that registers ApplicationService as a single instance, created eagerly when Koin
 * starts rather than on first injection.
 */
package app.di50

import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import yx.ApplicationService

object AppModule {
    val appModule: Module =
        module {
            singleOf(::ApplicationService) { createdAtStart() }
        }
}
