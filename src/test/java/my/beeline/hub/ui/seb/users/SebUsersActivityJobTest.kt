package my.beeline.hub.ui.seb.users

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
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
class SebUsersActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGroupOwnersSebLinkListsTheGroupsMembers() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.get<Preferences>().dashboard = Gson().fromJson(
            """{"pricePlanShareDetails":{"memberType":"group_owner","maxInviteSize":3,"currentInviteSize":1,
            "outgoingInvites":[{"account":"7051112233","name":"Aida","status":"IN_GROUP"}],"isAvailableForCurrentPricePlan":true}}""",
            DashboardResponse::class.java,
        )
        val link = "https://bee.gg/seb/list"
        val handler = koin.get<DeeplinkHandlerListProvider>().getDeeplinkHandlers().first { it.canHandle(link) }
        val screen = runBlocking { handler.createScreen(link) }!!

        val activity = Robolectric.buildActivity(SebUsersActivity::class.java, screen.getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1/3", activity.findViewById<TextView>(R.id.userCount)!!.text.toString())
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvAccounts)!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnInvite)!!.visibility)
    }
}
