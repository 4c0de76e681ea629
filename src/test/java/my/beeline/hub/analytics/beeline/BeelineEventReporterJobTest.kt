package my.beeline.hub.analytics.beeline

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.navigation.SebUsersScreen
import my.beeline.hub.ui.seb.users.SebUsersActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BeelineEventReporterJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aClickEventIsQueuedInTheAppsAnalyticsStoreForUpload() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(SebUsersActivity::class.java, SebUsersScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.details_tv)!!.performClick()
        val dao = GlobalContext.get().get<EventDao>()
        val names = (1..50).asSequence().map { Thread.sleep(100); runBlocking(Dispatchers.IO) { dao.getEventData().map { it.name } } }.first { it.isNotEmpty() }
        assertTrue(names.toString(), "seb_mygroup_open_more_info" in names)
    }
}
