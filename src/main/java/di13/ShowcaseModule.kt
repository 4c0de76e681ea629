/*
 * Registers a Koin factory that builds a new InAppUpdateViewModel on each request.
 */
package di13

import inappupdate.InAppUpdateViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object ShowcaseModule {

    val module = module {
        factoryOf(::InAppUpdateViewModel) { }
    }
}
