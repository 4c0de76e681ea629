/*
 * Koin module with two factory bindings, so each request builds a new
 * ChangePinRootComponentFactory from three injected dependencies, or a new MainScreenFactory.
 */
package app.di16

import app.pin.ViewModelFactory
import pin2.StateReducer
import app.pin.root.ChangePinRootComponentFactory
import app.pin2.PinScreenFactory
import org.koin.dsl.module

val module = module {
    factory {
        ChangePinRootComponentFactory(
            get<PinScreenFactory>(),
            get<ViewModelFactory>(),
            get<StateReducer>()
        )
    }
    factory { MainScreenFactory() }
}
