package di11

import android.content.Context
import app.database.CacheKeyProvider
import org.koin.core.definition.Definition

/**
 * Passes the application context so a short-lived Context is not kept. The file name and the
 * version 1 are fixed here, and the factory argument is null.
 */
val databaseHelperDefinition: Definition<CacheKeyProvider> = {
    CacheKeyProvider(
        get<Context>().applicationContext,
        "exoplayer_internal.db",
        null,
        1
    )
}
