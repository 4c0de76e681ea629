/*
 * Declares one Koin module wiring bridge, settings and engine classes: single entries share one
 * instance, factory entries build a new one per lookup, and Koin resolves each get() by the
 * parameter's type.
 */
package app.di53

import app.simply.bridge.ActivateViewModel
import app.simply.bridge.EventSender
import app.simply.bridge.EventStreamHandler
import app.simply.bridge.FlutterEngineFactory
import app.simply.bridge.SimplyBridge
import app.simply.bridge.SimplyEngineHost
import feature.simply.SettingsHolder
import flutter.FlutterEngineInitializer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module as KoinModule
import org.koin.dsl.module
import simply.EcoBonusRouteFactory
import simply.SimplyFrameLayoutFactory

/**
 * Объект, содержащий модули для инъекции зависимостей
 */
public object DiModules {

    /**
     * Основной модуль приложения
     */
    public val appModule: KoinModule = module {
        // Single, so every consumer receives the same EventSender.
        single { EventSender(get()) }

        factory { SettingsHolder(get()) }

        single { FlutterEngineInitializer(get()) }

        factory { FlutterEngineFactory(get()) }

        // ViewModel
        viewModel { ActivateViewModel(get()) }

        factory {
            SimplyBridge(app = get())
        }

        factory {
            EventStreamHandler()
        }

        // Koin fills each of the four get() calls by the constructor parameter type at that
        // position.
        factory { SimplyEngineHost.Dependencies(
            get(),
            get(),
            get(),
            get()
        ) }

        factory { EcoBonusRouteFactory() }

        factory { SimplyFrameLayoutFactory() }
    }
}
