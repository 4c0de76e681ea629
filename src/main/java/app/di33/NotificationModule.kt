/*
 * Provides one shared PermissionDecisionState and a new NotificationPermissionStore on each
 * injection, with the store's two arguments resolved by type.
 */
package app.di33

import app.dashboard3.NotificationPermissionStore
import app.dashboard3.PermissionDecisionState
import org.koin.core.module.Module
import org.koin.dsl.module

internal object NotificationModule {
    val module: Module = module {
        single { PermissionDecisionState() }
        factory { NotificationPermissionStore(get(), get()) }
    }
}
