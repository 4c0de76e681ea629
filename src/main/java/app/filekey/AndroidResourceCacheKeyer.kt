/*
 * Builds cache keys for URIs, and for android.resource URIs it appends the night-mode bits so each
 * night mode gets its own key.
 */
package app.filekey

import android.content.res.Configuration
import android.net.Uri
import com.bumptech.glide.request.RequestOptions

class AndroidResourceCacheKeyer : CacheKeyProvider<Uri> {
    override fun cacheKey(model: Uri, options: RequestOptions) =
        if (model.scheme == "android.resource") {
            // Key based on the night-mode & drawable id.
            "$model-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Other schemes use the plain URI string, so their key ignores night mode.
            model.toString()
        }
}
