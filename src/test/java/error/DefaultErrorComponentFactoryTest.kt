/*
 * Gets the error component factory from a Koin container started with FactoryModule, creates a
 * component with a plain-text state and a click counter, and renders it in a ComposeView inside a
 * Robolectric ComponentActivity. The shared helpers composeNodes and texts then read the Compose
 * semantics tree. startKoin registers a global container, so tearDown stops it for the next test
 * to start its own.
 */
package error

import my.beeline.hub.app.texts
import my.beeline.hub.app.composeNodes
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import di12.FactoryModule
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.error.api.ErrorComponent
import my.beeline.hub.feature.error.api.ErrorContentState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultErrorComponentFactoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theErrorScreenShowsItsStateAndHandsTheButtonClickBack() {
        val factory = startKoin { modules(FactoryModule) }.koin.get<ErrorComponent.Factory>()
        var clicks = 0
        // The expected on-screen order below differs from this argument order, so the test checks
        // how the screen lays the texts out, not the order they were passed in.
        val state = ErrorContentState(UiText.Plain("No connection"), UiText.Plain("Retry"), UiText.Plain("Check the network"), null)
        val component = factory.create(DefaultComponentContext(LifecycleRegistry()), state) { clicks++ }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val composeView = ComposeView(activity).apply { setContent { component.Render(Modifier) } }
        activity.setContentView(composeView)
        // Idling the main looper lets composition and layout run before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.composeNodes()
        assertEquals(
            listOf("No connection", "Check the network", "Retry"),
            nodes.flatMap { it.texts() },
        )
        // single demands exactly one clickable node, and invoking its click action should call the
        // lambda once.
        nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, clicks)
    }
}
