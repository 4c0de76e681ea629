/*
 * Registers a Koin singleton of LocalizationRepositoryImpl; DispatchFunction(0) adds
 * LocalizationRepository as a secondary type so the same instance can also be injected by that
 * interface.
 */
package app.di7

import android.app.Application
import localization.data.LocalizationRepositoryImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

/**
 * Koin module with the localization repository singleton.
 */
@Suppress("UNCHECKED_CAST")
val appModule: Module = module {
    single {
        get<Application>()
        LocalizationRepositoryImpl(get())
    }.onOptions(DispatchFunction(0) as BeanDefinition<LocalizationRepositoryImpl>.() -> Unit)
}
