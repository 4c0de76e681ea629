package my.beeline.hub.ui.main.info.maps

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.navigation.MapsScreen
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
class MapsActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMapsScreenLoadsTheOfficesPageForTheMobileService() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(MapsActivity::class.java, MapsScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MapsFragment>().single()
        val url = shadowOf(fragment.mBinding.webView).lastLoadedUrl
        assertTrue(url, url.contains("/offices?service=mobile&isFrame=true&utm_source=app"))
    }
}
