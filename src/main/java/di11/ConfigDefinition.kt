/*
 * Koin definition that builds UploadCallback from the upload context, media service and upload
 * queue resolved in the current scope.
 */
package di11

import app.media.MediaService
import app.media.UploadCallback
import app.media.UploadContext
import app.media.UploadQueue
import org.koin.core.definition.Definition

val configDefinition: Definition<UploadCallback> = {
    UploadCallback(
        get<UploadContext>(),
        get<MediaService>(),
        get<UploadQueue>()
    )
}
