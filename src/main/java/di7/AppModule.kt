/*
 * Registers Koin factories, so each request gets a new ComponentWrapper, ChannelsLoader or
 * ChannelsViewModel, with every constructor argument resolved by get().
 */
package di7

import app.components.ComponentWrapper
import briretec.channels.ChannelsLoader
import org.koin.core.module.Module
import org.koin.dsl.module
import showcase.channels.ChannelsViewModel

object AppModule {
    val module: Module = module {
        factory { ComponentWrapper(get()) }
        factory { ChannelsLoader(get(), get(), get(), get()) }
        factory { ChannelsViewModel(get(), get(), get(), get()) }
    }
}
