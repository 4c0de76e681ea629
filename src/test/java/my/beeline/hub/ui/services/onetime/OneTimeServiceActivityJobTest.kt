/*
 * Stores a dashboard holding one SMS package priced "150 T" and opens the one-time packages screen
 * for category "sms". Each test then finds the dialog fragment tagged "OneTimeServices", lays out
 * its window by hand and reads its texts. The first test taps the package and expects the order
 * dialog to be started. The second recreates the activity and checks that exactly one such dialog
 * remains.
 */
package my.beeline.hub.ui.services.onetime

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.allViews
import my.beeline.hub.app.texts
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.OneTimeServicesScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The one-time SMS packages screen lists the dashboard's one-time packages of its category in its dialog. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class OneTimeServiceActivityJobTest {
    /**
     * No mock server is used here, so only Koin is stopped.
     */
    @After fun tearDown() { stopKoin() }

    @Test
    fun smsPackagesOfTheDashboardAreListed() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The single package has serviceType onetime_package and balanceCategory "sms", the same
        // string passed to OneTimeServicesScreen.
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"availableServices":[{"offerId":"SMS100","product":{"id":"SMS100","serviceType":"onetime_package",
              "balanceCategory":"sms","price":{"text":"150 T"}}}]}""",
            DashboardResponse::class.java,
        )
        val activity = Robolectric.buildActivity(OneTimeServiceActivity::class.java, OneTimeServicesScreen("sms").getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The non-null cast throws if no fragment carries this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("OneTimeServices") as DialogFragment
        // The dialog's window has its own view tree, outside the activity's, so the test measures
        // and lays it out itself.
        val root = dialog.dialog!!.window!!.decorView
        // Sizes the views as a screen 1080 wide and up to 1920 tall would.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, 1920)
        assertTrue(root.texts().toString(), "150 T" in root.texts())
        // choosing the package opens its order
        root.allViews().first { (it as? android.widget.TextView)?.text == "150 T" }.let { it.parent as View }.performClick()
        // Runs the work that the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The intent is read from the application's shadow, not the activity's.
        val next = shadowOf(app).nextStartedActivity
        // On failure, the message shows the intent, or "null" if none was started.
        assertTrue(next.toString(), next?.component?.className == my.beeline.hub.ui.dialog.OrderDialogActivity::class.java.name)
    }

    @Test
    fun afterRecreationOneDialogListsThePackages() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"availableServices":[{"offerId":"SMS100","product":{"id":"SMS100","serviceType":"onetime_package",
              "balanceCategory":"sms","price":{"text":"150 T"}}}]}""",
            DashboardResponse::class.java,
        )
        // The controller is kept so that the activity can be recreated.
        val controller = Robolectric.buildActivity(OneTimeServiceActivity::class.java, OneTimeServicesScreen("sms").getActivityIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Destroys the activity and builds a new one. Its fragment manager restores the fragments
        // that were saved.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val manager = controller.get().supportFragmentManager
        // Exactly one: a restored dialog plus a second one added by the new activity would make
        // this count 2.
        assertEquals(1, manager.fragments.count { it.tag == "OneTimeServices" })
        // After `recreate`, `controller.get()` returns the new activity, so this dialog belongs to
        // the rebuilt screen.
        val root = (manager.findFragmentByTag("OneTimeServices") as DialogFragment).dialog!!.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, 1920)
        assertTrue(root.texts().toString(), "150 T" in root.texts())
    }
}
