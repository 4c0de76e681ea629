/*
 * Opens the roaming usage screen from the intent its navigation screen builds and checks three
 * things: the title passed in that intent, the list's row count, and the view holder type each row
 * gets. Only real preferences are bound in Koin for this.
 */
package my.beeline.hub.ui.main.dashboard.roaming.usages

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.navigation.RoaimngUsageScreen
import my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders.RoamingUsageBuySingleButtonViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders.RoamingUsageViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoamingUsagesActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun roamingScreenShowsItsTitleAndTheUsageRowWithItsBuyButton() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The preferences are real, backed by the application context and a plain Gson.
        startKoin { modules(module { single<Preferences> { PreferencesImpl(app, Gson()) } }) }
        val intent = RoaimngUsageScreen("Roaming abroad").getActivityIntent(app)

        // The activity is taken only through create and start, stopping short of the resume that
        // setup() would also run.
        val activity = Robolectric.buildActivity(RoamingUsagesActivity::class.java, intent).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The title is the string given to RoaimngUsageScreen above.
        assertEquals("Roaming abroad", activity.title.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rvRoamingUsages)!!
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // Building a holder from each position's view type checks the type-to-holder mapping
        // without laying out rows. The first row is a usage row and the second the single buy
        // button.
        assertEquals(
            listOf(RoamingUsageViewHolder::class.java, RoamingUsageBuySingleButtonViewHolder::class.java),
            (0..1).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).javaClass },
        )
    }
}
