/*
 * Builds one Coil image loader at startup that can decode SVG and animated images, then installs
 * it as Coil's default.
 */
package my.beeline.hub.image

import android.app.Application
import android.os.Build
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import my.beeline.hub.startup.StartupService

class ImageLoaderStartupService(
    private val application: Application,
) : StartupService {
    override fun startup() {
        val imageLoader = ImageLoader.Builder(application)
            .components(
                ComponentRegistry.Builder().apply {
                    add(SvgDecoder.Factory())
                    // ImageDecoder exists only from API 28 (P), so older devices fall back to
                    // Coil's own GIF decoder for animated images.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()
            )
            .build()
        // Coil image requests made after this call use this configured loader.
        Coil.setImageLoader(imageLoader)
    }
}
