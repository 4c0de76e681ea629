/*
 * Exposes through the companion a Koin module with one ContentResolverSource built from the
 * injected Context, created eagerly at container start rather than on first request.
 */
package app.di9

import android.content.Context
import app.provider.ContentResolverSource
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

class ContextServiceModule {
    companion object {
        /** Koin module providing [ContentResolverSource]. */
        val module: Module = module {
            single { ContentResolverSource(get<Context>()) } withOptions { createdAtStart() }
        }
    }
}
