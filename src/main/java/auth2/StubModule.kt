/*
 * Registers the stub feature's dependencies with Koin. The screen factory and view model are
 * rebuilt on each injection, while the interactor and repository are single shared instances.
 */
package auth2

import org.koin.dsl.module
import stub.navigation.StubScreenFactory
import my.beeline.hub.feature.stub.impl.ui.StubViewModel

val StubModule = module {

    factory { StubScreenFactory() }

    factory { StubViewModel(get(), get(), get(), get(), get()) }

    single { StubInteractor(get()) }

    single { StubRepository(get(), get(), get()) }

}
