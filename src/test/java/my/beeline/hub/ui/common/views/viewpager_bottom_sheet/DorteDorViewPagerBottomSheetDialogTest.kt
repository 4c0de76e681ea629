/*
 * Shows the transport how-to bottom sheet over a host fragment in a plain AppCompatActivity, with
 * Koin serving preferences whose selected region is almaty. It checks the two tab titles. Both
 * pager pages stay alive, so it also checks that the where-to-pay page shows Almaty, its info and
 * its route chips. Cancel must dismiss the sheet and call the host back once. Each step advances
 * the main looper by a second so transactions and layout settle.
 */
package my.beeline.hub.ui.common.views.viewpager_bottom_sheet

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.time.Duration
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.libraries.flowlayout.FlowLayout
import my.beeline.hub.ui.beeline_pay_services.transport.pay.howtopay.WhereToPayTransportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DorteDorViewPagerBottomSheetDialogTest {
    /** The transport screen in the container, told when the how-to sheet closes. */
    class TransportHost : Fragment(), DorteDorViewPagerBottomSheetDialog.InterfaceCommunicator {
        /**
         * Counts dismissal callbacks; the test expects exactly one after cancel.
         */
        var dismissed = 0
        override fun onViewPagerBottomSheetDismissed() {
            dismissed++
        }
    }

    @After
    fun tearDown() {
        // Koin is started per test with its own module; stopping it lets the next startKoin
        // succeed.
        stopKoin()
    }

    @Test
    fun transportHowToSheetListsTheSelectedCitysRoutesAndTellsTheScreenWhenClosed() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesImpl(app, Gson())
        preferences.transportSelectedRegions = "almaty"
        // Only Preferences is registered, holding the almaty region that the pages are expected to
        // read.
        startKoin { modules(module { single<Preferences> { preferences } }) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before any views are added, so the host and the sheet inflate with
        // AppTheme.
        activity.setTheme(R.style.AppTheme)
        // The container carries the id that the host fragment is added to.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragment_container })
        val host = TransportHost()
        // commitNow attaches the host synchronously, before the sheet is shown.
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, host).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val sheet = DorteDorViewPagerBottomSheetDialog.newInstance()
        sheet.show(activity.supportFragmentManager, "how_to_pay")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val tabs = sheet.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(listOf("How to pay", "Where to pay"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Every page is kept alive, so the "where to pay" page is built with the saved city's routes.
        val pager = sheet.requireView().findViewById<ViewPager>(R.id.view_pager)!!
        // A limit of 2 keeps both pages created, so the second page exists without swiping to it.
        assertEquals(2, pager.offscreenPageLimit)
        // single fails unless exactly one such page is among the sheet's child fragments.
        val wherePage = sheet.childFragmentManager.fragments.filterIsInstance<WhereToPayTransportFragment>().single()
        val page = wherePage.requireView()
        // The almaty region is expected to show its display name.
        assertEquals("Алматы", page.findViewById<TextView>(R.id.tv_city)!!.text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_almaty_info)!!.visibility)
        val chips = page.findViewById<FlowLayout>(R.id.flowLayout)!!
        // The chip titles must equal almatyRoutes, in the same order.
        assertEquals(
            wherePage.almatyRoutes,
            (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
        )

        sheet.requireView().findViewById<View>(R.id.btn_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Cancel removes the sheet from the fragment manager.
        assertFalse(sheet.isAdded)
        assertEquals(1, host.dismissed)
    }
}
