/*
 * Registers AudioPlayerViewModel as a Koin factory; each request builds a new instance and
 * resolves its constructor arguments by type.
 */
package app.di33

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import player.AudioPlayerViewModel

object SingleBindingModule {


     val singleModule = module {

        factoryOf(::AudioPlayerViewModel)
    }
}
