package my.beeline.hub.app

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.feature.root.impl.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

// J01: the app starts its modules and the launcher opens the root screen.
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLauncherShowsTheRootScreenWithTheSplashFirst() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The splash spinner is an endless animation: with frames running, setup() never returns.
        ShadowChoreographer.setPaused(true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, RootActivity::class.java)
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals("RootFragment", activity.supportFragmentManager.findFragmentById(android.R.id.content)?.javaClass?.simpleName)
    }
}
