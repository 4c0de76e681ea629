/*
 * Launches RootActivity with a minimal Koin graph of its own. In that graph, RootComponentFactory
 * is a stub that records the destination it receives and renders nothing. The test therefore
 * covers only the path from the launch intent to the fragment and the factory. A link in the
 * intent data should show a fragment named RootFragment in the content container and reach the
 * factory as an External destination.
 */
package my.beeline.hub.feature.root.impl

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.feature.root.api.RootComponent
import navigation4.ChatSession
import navigation4.NavigatorHolder
import navigation4.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launchShowsTheRootScreenBuiltForTheLinkItWasOpenedWith() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val destinations = mutableListOf<RootComponent.Destination>()
        // This test uses the plain Robolectric runner with no App class, so nothing else starts
        // Koin; tearDown stops this graph.
        startKoin {
            androidContext(app)
            modules(module {
                single<Preferences> { PreferencesImpl(app, Gson()) }
                // One NavigatorHolder instance answers both the NavigatorHolder and the
                // ChatSession lookups.
                single { NavigatorHolder() } bind ChatSession::class
                single { Router(get()) }
                // A different NavigatorHolder type, from my.beeline.hub.navigation, is backed here
                // by a CommandBuffer.
                single<my.beeline.hub.navigation.NavigatorHolder> { my.beeline.hub.navigation.CommandBuffer() }
                single<RootComponent.RootComponentFactory> {
                    // The first factory argument is ignored; each call records its destination.
                    RootComponent.RootComponentFactory { _, deeplink ->
                        destinations += deeplink
                        object : RootComponent {
                            @Composable
                            override fun Render(modifier: Modifier) = Unit
                        }
                    }
                }
            })
        }
        val intent = Intent(app, RootActivity::class.java).setData(Uri.parse("https://link.example/pay"))

        val activity = Robolectric.buildActivity(RootActivity::class.java, intent).setup().get()
        // Runs the posted main-thread work, including the fragment transaction, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertEquals("RootFragment", shown?.javaClass?.simpleName)
        // A link given as intent data arrives as External. Exactly one factory call is expected.
        assertEquals(listOf(RootComponent.Destination.External("https://link.example/pay")), destinations)
    }
}
