/*
 * Glide application module that passes context, the Glide instance and the registry to each listed
 * component when Glide registers components, letting each component add its own entries.
 */
package my.beeline.hub.libraries.glide

import android.content.Context

import app.common.base.image.glide.GlideComponent
import app.common.base.image.glide.decoders.DecoderComponent
import app.common.base.image.glide.loaders.LoaderComponent

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class AppModule : AppGlideModule() {

    /**
     * Components register in list order, DecoderComponent before LoaderComponent.
     */
    private val modules = listOf<GlideComponent>(
            DecoderComponent(),
            LoaderComponent()
    )

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        modules.forEach { it.register(context, glide, registry) }
    }
}
