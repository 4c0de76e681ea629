package my.beeline.hub.feature.mnp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.MnpScreen
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MNPActivityJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun opens() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(MNPActivity::class.java, MnpScreen(false).createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), false)
    }
}
