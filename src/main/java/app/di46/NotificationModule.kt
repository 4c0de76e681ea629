/*
 * Registers one PushMessageHandler, built on first request from six dependencies resolved by type.
 */
package app.di46

import org.koin.dsl.module
import push.PushMessageHandler

object NotificationModule {
    val module = module {
        single<PushMessageHandler> {
            PushMessageHandler(get(), get(), get(), get(), get(), get())
        }
    }
}
