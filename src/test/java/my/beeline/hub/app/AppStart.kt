package my.beeline.hub.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.root.impl.RootActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app (run by name, not by the test suite):
 *   mvn -B test -Dtest=AppStart -Dstart.server=http://127.0.0.1:PORT/ [-Dstart.lang=English]
 * `start.server` points the app's environments at a server on this machine, as the dev panel does; without it the app
 * runs as a phone without network. `start.lang` is the language tapped on the language chooser (Русский, Қазақша, English).
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        startApp(System.getProperty("start.server")?.takeIf { it.isNotBlank() }, System.getProperty("start.lang")?.takeIf { it.isNotBlank() } ?: "English")
    }
}

class StartScreen(val activity: String, val fragments: List<String>, val texts: List<String>) {
    override fun toString() = "$activity\n  fragments: $fragments\n  texts: $texts"
}

/**
 * As a launcher starts the app: the manifest's App (made by the runner), then RootActivity from a MAIN/LAUNCHER intent,
 * then the main looper runs on, with frames drawn as time passes as on a device. (With the Choreographer paused, frames
 * wait for the clock to move, and the ActivityController.recreate that the app's Activity.recreate() posts gives the new
 * window focus before its first layout: a NullPointerException.) Each screen reached is printed and drawn to
 * target/start/N.png; [language] is tapped where it shows; the run follows the controller's activity (the new one after a
 * recreate) until the screen has rested for some seconds.
 */
fun startApp(server: String?, language: String): List<StartScreen> {
    val app = ApplicationProvider.getApplicationContext<App>()
    // A phone has a device id (the app reads it as non-null); Robolectric's host has none.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    if (server != null) {
        val environments = AndroidEnvironmentPreferences(app)
        listOf(Environment.MainSite, Environment.DorteDor, Environment.Messenger, Environment.TorlaNix).forEach { environments.saveUrl(it, server) }
        app.reloadWithEnvironment(Environment.Telco, server)
    }
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, RootActivity::class.java)
    val controller = Robolectric.buildActivity(RootActivity::class.java, launch).setup()
    val screens = mutableListOf<StartScreen>()
    var rested = 0
    var tapped = false
    while (rested < 12 && screens.size < 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(100)
        val activity = controller.get()
        val screen = screenOf(activity)
        rested++
        if (screen.toString() != screens.lastOrNull()?.toString()) {
            screens += screen
            rested = 0
            println("== screen ${screens.size}: $screen")
            println("   screenshot: ${screenshot(activity, File("target/start/${screens.size}.png"))}")
        }
        if (!tapped && language in screen.texts) {
            println("== tap \"$language\"")
            activity.clickText(language)
            tapped = true
        }
    }
    return screens
}

private fun screenOf(activity: Activity) = StartScreen(
    activity.javaClass.name,
    (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().flatMap(::shownFragments),
    shownTexts(activity.window.decorView),
)

private fun shownFragments(fragment: Fragment): List<String> =
    if (!fragment.isVisible) emptyList() else listOf(fragment.javaClass.simpleName) + fragment.childFragmentManager.fragments.flatMap(::shownFragments)

private fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> view.composeNodes().filter { it.boundsInWindow.overlaps(Size(view.rootView.width.toFloat(), view.rootView.height.toFloat()).toRect()) }.flatMap { it.texts() }
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.getGlobalVisibleRect(Rect()) }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun screenshot(activity: Activity, file: File): String {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return "${file.path} (${bitmap.width}x${bitmap.height})"
}
