package my.beeline.hub.app

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.feature.root.api.RootComponent
import my.beeline.hub.feature.root.impl.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppStartsItsModulesAndTheLauncherShowsTheRootScreenOfTheRealFactory() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val factory = GlobalContext.get().get<RootComponent.RootComponentFactory>()
        assertEquals("DefaultRootComponentFactory", factory.javaClass.simpleName)

        val activity = Robolectric.buildActivity(RootActivity::class.java, Intent(app, RootActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertEquals("RootFragment", shown?.javaClass?.simpleName)
    }
}
