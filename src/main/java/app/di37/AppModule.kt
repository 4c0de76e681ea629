/*
 * Registers Koin factories, so each injection builds a new ApplicationHolder from the Application
 * and a new PendingUploader from four resolved dependencies.
 */
package app.di37

import android.app.Application
import app.analytics4.ApplicationHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import sync.upload.PendingUploader

val appModule: Module = module {
    factory { ApplicationHolder(get<Application>()) }

    factory {
        PendingUploader(
            get(),
            get(),
            get(),
            get()
        )
    }
}
