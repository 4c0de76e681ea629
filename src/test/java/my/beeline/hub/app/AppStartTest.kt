package my.beeline.hub.app

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import my.beeline.hub.feature.root.api.RootComponent
import my.beeline.hub.feature.root.impl.DefaultRootComponent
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
import org.robolectric.shadows.ShadowChoreographer

// J01: the app starts its modules and the launcher opens the root screen through the real root factory.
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
        val factory = GlobalContext.get().get<RootComponent.RootComponentFactory>()
        assertEquals("DefaultRootComponentFactory", factory.javaClass.simpleName)
        val root = factory.create(DefaultComponentContext(LifecycleRegistry()), RootComponent.Destination.None) as DefaultRootComponent
        assertEquals("DefaultSplashComponent", root.childStack.value.active.instance.javaClass.simpleName)

        // The splash spinner is an endless animation: with frames running, setup() never returns.
        ShadowChoreographer.setPaused(true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, RootActivity::class.java)
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals("RootFragment", activity.supportFragmentManager.findFragmentById(android.R.id.content)?.javaClass?.simpleName)
    }
}
