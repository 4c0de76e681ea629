/*
 * Creates a DefaultDeeplinkComponent for each request. It combines the dependencies and text
 * config held by the factory with the context, deeplink url and output handler given on each call.
 */
package my.beeline.hub.feature.deeplink.impl

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.splash.impl.ContentOutputHandler
import app.navigation2.DeeplinkComponentFactory

class DefaultDeeplinkComponentFactory(
    private val dependencies: DeeplinkViewModel.Dependencies,
    private val textProvider: DeeplinkConfig
) : DeeplinkComponentFactory {
    /**
     * Each call returns a new component; retained state comes only from the context's instance
     * keeper.
     */
    override fun create(
        componentContext: ComponentContext,
        deeplinkUrl: String,
        contentOutputHandler: ContentOutputHandler
    ) = DefaultDeeplinkComponent(
        componentContext = componentContext,
        dependencies = dependencies,
        textProvider = textProvider,
        deeplinkUrl = deeplinkUrl,
        contentOutputHandler = contentOutputHandler
    )
}
