package my.beeline.hub.ui.environment

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.endpoint.Environment2
import app.environment.EnvironmentUrlStore
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.all
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation2.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import retrofit2.Retrofit
import java.security.Security
import java.time.Duration

/**
 * The environment switch (`Screens.changeEnvironment()`, which a developer build's login selector opens through the
 * app's router) stores the chosen Telco address where the network layer reads it (`EnvironmentUrlStore`), and the
 * app's Retrofit takes it on the next start.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class EnvironmentFragmentJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The app starts and its router opens the environment switch in the launcher's activity. */
    private fun openTheSwitch(app: App): View {
        ShadowChoreographer.setPaused(true) // the root's splash spinner animates forever
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, RootActivity::class.java)
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
        // The router's screens land in the resumed activity's container, as the app's hosts bind it.
        GlobalContext.get().get<NavigatorHolder>().setNavigator(AppNavigator(activity, android.R.id.content))
        GlobalContext.get().get<Router>().navigateTo(Screens.changeEnvironment())
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        return activity.supportFragmentManager.fragments.filterIsInstance<EnvironmentFragment>().single().requireView()
    }

    @Test
    fun choosingTheTestTelcoAddressSwitchesTheNetworkLayer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val screen = openTheSwitch(app)
        screen.clickText("https://mb-test.operator.example/") // Telco's TEST row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Saving writes synchronously; the restart it asks for (which ends the process) is left unrun.
        screen.clickText(app.getString(R.string.button_environment_reload))

        val telco = Environment2.TelcoEnvironment.instance
        assertEquals("https://mb-test.operator.example/", EnvironmentUrlStore(app).load(telco))
        // The app's next start builds its clients from the stored address.
        stopKoin()
        Security.removeProvider("BC")
        app.onCreate()
        assertEquals("https://mb-test.operator.example/", GlobalContext.get().get<Retrofit>().baseUrl().toString())
    }

    @Test
    fun aCustomAddressThatIsNoUrlSavesNoEnvironment() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val screen = openTheSwitch(app)
        val looper = shadowOf(Looper.getMainLooper())
        // Telco's last option, Custom, lies below the first screenful.
        screen.composeNodes().single { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(7) // the Telco title, then its seven options
        repeat(3) { looper.idleFor(Duration.ofMillis(300)) }
        screen.composeNodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.all().any { it.texts() == listOf("Custom") } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofMillis(300))
        screen.composeNodes().single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("not an address"))
        looper.idleFor(Duration.ofMillis(300))
        screen.clickText(app.getString(R.string.button_environment_reload))

        // Saving is all or nothing: no environment's address is written while one is invalid.
        assertEquals(emptyMap<String, Any>(), app.getSharedPreferences("environment_preferences", Context.MODE_PRIVATE).all)
        assertEquals("https://mb.operator.example/", EnvironmentUrlStore(app).load(Environment2.TelcoEnvironment.instance))
    }
}
