/*
 * Holds the long-lived dependencies once and builds a fresh DefaultSebRootComponent per call. Each
 * call supplies only the context and the start section.
 */
package my.beeline.hub.feature.seb.screen.root.component

import com.arkivanov.decompose.DefaultComponentContext
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Router
import app.onboarding2.RootSection
import callbacks4.SebComponent

internal class DefaultSebRootComponentFactory(
    private val preferences: Preferences,
    private val resourceProvider: Translator,
    private val childDependencies: SebComponent,
    private val navigator: Router,
) : SebRootComponent.ComponentFactory {
    /**
     * The return type is the concrete class rather than the interface, matching the
     * ComponentFactory contract.
     */
    override fun create(
        componentContext: DefaultComponentContext,
        startScreen: RootSection,
    ): DefaultSebRootComponent {

        return DefaultSebRootComponent(
            componentContext = componentContext,
            startScreen = startScreen,
            preferences = preferences,
            resourceProvider = resourceProvider,
            childDependencies = childDependencies,
            navigator = navigator,
        )
    }
}
