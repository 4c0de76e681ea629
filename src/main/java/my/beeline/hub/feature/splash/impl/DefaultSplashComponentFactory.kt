/*
 * Builds splash components for the root. It holds the dependencies and factories that every splash
 * it creates shares, and each call supplies its own context, deeplink and root output handler.
 */
package my.beeline.hub.feature.splash.impl

import com.arkivanov.decompose.ComponentContext
import app.navigation2.DeeplinkComponentFactory
import my.beeline.hub.feature.error.api.ErrorComponent
import my.beeline.hub.feature.root.impl.RootOutputHandler
import navigation2.LinkTarget
import navigation2.RootChildFactory

public class DefaultSplashComponentFactory(
    private val dependencies: SplashViewModel.DependenciesHolder,
    private val deeplinkFactory: DeeplinkComponentFactory,
    private val errorFactory: ErrorComponent.Factory,

    ) : RootChildFactory {
    /**
     * Each call builds a new component, but its view model is reused if the context's instance
     * keeper already holds one.
     */
    override fun create(
        componentContext: ComponentContext,
        deeplink: LinkTarget,
        rootOutput: RootOutputHandler,
    ): DefaultSplashComponent = DefaultSplashComponent(
        componentContext = componentContext,
        dependencies = dependencies,
        deeplinkFactory = deeplinkFactory,
        errorFactory = errorFactory,
        rootOutput = rootOutput,
        deeplink = deeplink,
    )
}
