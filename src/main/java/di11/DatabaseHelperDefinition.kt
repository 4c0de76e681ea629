package di11

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import org.koin.core.definition.Definition

/**
 * Media3's database provider: it keeps the application context, so a short-lived Context is not
 * kept, and opens its fixed file "exoplayer_internal.db" at version 1 with no cursor factory.
 */
val databaseHelperDefinition: Definition<StandaloneDatabaseProvider> = {
    StandaloneDatabaseProvider(
        get<Context>()
    )
}
