/*
 * Builds the force-update component through its factory and checks its state, its events flow and
 * its dismiss path. The translator wraps each key in brackets, so every localized text shows the
 * key it came from. The analytics navigator is a proxy that throws on any call. Work posted to the
 * main looper is run by idling it after each action.
 */
package forceupdate

import android.os.Looper
import app.productdetails.DetailsArgs
import app.screens3.ScreenNavigator
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.Translator
import navigation4.BackCommand
import navigation4.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultForceUpdateComponentTest {
    @Test
    fun updateClickReachesTheScreenAndDismissLeavesThroughTheRouter() {
        val router = Router()
        // Any call on this proxy throws, so the test fails if the component uses the navigator
        // during these steps.
        val analytics = Proxy.newProxyInstance(
            ScreenNavigator::class.java.classLoader, arrayOf(ScreenNavigator::class.java)
        ) { _, m, _ -> error("not used: ${m.name}") } as ScreenNavigator
        val factory = DefaultForceUpdateComponentFactory(
            UpdateViewModel.UpdateArgs(analytics, router, Translator { "[$it]" })
        )

        // Details arguments with no address give a state without the "more details" button.
        val component = factory.create(DefaultComponentContext(LifecycleRegistry()), DetailsArgs(null))
        val state = component.state.value
        assertFalse(state.isShowMoreButton)
        assertEquals(
            ForceUpdateContract.State.Localization("[update_available]", "[version_old]", "[update]", "[more_details]"),
            state.localization
        )
        // A details address adds the "more details" button.
        assertTrue(factory.create(DefaultComponentContext(LifecycleRegistry()), DetailsArgs("https://example.test/notes"))
            .state.value.isShowMoreButton)

        // The screen's effect listens for update clicks and opens the store page on each one.
        var clicks = 0
        // The collector runs on Main.immediate, so it is subscribed before onUpdateClicked emits.
        // It counts one per event.
        CoroutineScope(Dispatchers.Main.immediate).launch { component.events.collect { clicks++ } }
        component.onUpdateClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)

        // Dismiss goes back through the router; with no navigator bound the command waits for one.
        component.onDismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // pendingCommands holds batches of commands. single().single() requires exactly one batch
        // holding exactly one command, and that command must be a back command.
        assertTrue(router.holder.pendingCommands.single().single() is BackCommand)
    }
}
