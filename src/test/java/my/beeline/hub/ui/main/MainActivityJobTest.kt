package my.beeline.hub.ui.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.clickText
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MainActivityJobTest {

    @After fun tearDown() { stopKoin() }

    @Test
    fun theRootOpensTheMainScreenAndItsMessagesTab() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; authToken = "token" }
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        println("FRAGS " + activity.supportFragmentManager.fragments.map { it.javaClass.name + " hidden=" + it.isHidden + " det=" + it.isDetached })
        println("TEXTS " + activity.composeNodes().flatMap { it.texts() })
        activity.clickText("android.tab.messages")
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        println("FRAGS2 " + activity.supportFragmentManager.fragments.map { it.javaClass.name + " hidden=" + it.isHidden + " det=" + it.isDetached })
    }
}
