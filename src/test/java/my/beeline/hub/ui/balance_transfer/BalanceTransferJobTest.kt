/*
 * Exercises the data-transfer form in the full app under Robolectric, with a MockWebServer as the
 * backend. A dashboard stored in Preferences allows 2 GB out of 3 GB, in 1 GB steps. The first
 * test resolves a data-transfer deeplink into a screen, opens it, moves the amount one step and
 * presses transfer. It then opens the order dialog and checks the POST that names the link's
 * receiver. The other tests open the form without a receiver. They check that an amount alone
 * leaves the button off, that a country code typed as composing text is kept, and that contacts
 * from a test ContentProvider fill the list after it appears.
 */
package my.beeline.hub.ui.balance_transfer

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.balancetransfer.BalanceTransferFragment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.deeplink.domain.ResolveDeeplinkScreenUseCase
import my.beeline.hub.ui.dialog.OrderDialogActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The data-transfer link opens the transfer form with its receiver, and the transfer is ordered for that receiver. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BalanceTransferJobTest {
    /**
     * Each test instance gets its own server, which tearDown shuts down together with Koin.
     */
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    /**
     * Polls up to 100 rounds, each a 100 ms sleep and 100 ms of looper time, until the condition
     * holds; it returns without failing on timeout, so callers assert afterwards.
     */
    private fun idle(until: () -> Boolean) {
        repeat(100) { if (!until()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    @Test
    fun theLinksReceiverGetsTheTransfer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The one queued answer is for the order; MockWebServer hands queued answers out in the
        // order requests arrive.
        server.enqueue(MockResponse().setBody("""{"orderId":3,"allowed":true,"title":"Transfer 1 GB?","actions":[]}"""))
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply {
            phoneNumber = "7051234567"; subAccount = "7051234567"
            // The dashboard's dataTransfer block feeds the form; the values 2 and 3 checked below
            // come from it.
            dashboard = Gson().fromJson(
                """{"dataTransfer":{"available":true,"dataBalanceEnough":true,
                  "currentValue":{"amount":3072,"unit":"MB","text":"3 GB"},
                  "transferableValue":{"amount":2,"unit":"GB","text":"2 GB"},
                  "transferStep":{"amount":1,"unit":"GB","text":"1 GB"}}}""",
                DashboardResponse::class.java,
            )
        }
        // The link is resolved by the same use case the app uses for deeplinks; the cast fails the
        // test unless a screen is found.
        val found = runBlocking {
            GlobalContext.get().get<ResolveDeeplinkScreenUseCase>().execute("https://bee.gg/data-transfer?receiver=7011112233")
        } as ResolveDeeplinkScreenUseCase.Result.Found
        val activity = Robolectric.buildActivity(BalanceTransferActivity::class.java, found.screen.getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2", activity.findViewById<TextView>(R.id.tvValueToTranslate)!!.text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.tvRemainderAmount)!!.text.toString())
        // The receiver from the link's query appears in the phone field in the +7 mask.
        assertEquals("+7 (701) 111-22-33", activity.findViewById<TextView>(R.id.etRecipientPhone)!!.text.toString())

        // One step on the seek bar (its change callback), then the transfer button
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BalanceTransferFragment>().single()
        fragment.onProgressChanged(1)
        val button = activity.findViewById<Button>(R.id.btMakePayment)!!
        // The button turns on asynchronously, so the test polls for it before clicking.
        idle { button.isEnabled }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The transfer button starts OrderDialogActivity instead of sending the order itself.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, next.component!!.className)

        // Building the dialog activity is what leads to the order request, which is awaited below
        // for up to 10 s.
        Robolectric.buildActivity(OrderDialogActivity::class.java, next).setup()
        val order = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The path carries the account and subaccount set in preferences.
        assertEquals("POST /api/v1/7051234567/accounts/7051234567/orders/data-transfer", "${order.method} ${order.path}")
        val body = order.body.readUtf8()
        // The body is only checked to contain the receiver's bare digits.
        assertTrue(body, body.contains("7011112233"))
    }

    /** Opens the transfer form with no receiver for a subscriber who may transfer 2 GB. */
    private fun openForm(): BalanceTransferActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply {
            phoneNumber = "7051234567"; subAccount = "7051234567"
            dashboard = Gson().fromJson(
                """{"dataTransfer":{"available":true,"dataBalanceEnough":true,
                  "currentValue":{"amount":3072,"unit":"MB","text":"3 GB"},
                  "transferableValue":{"amount":2,"unit":"GB","text":"2 GB"},
                  "transferStep":{"amount":1,"unit":"GB","text":"1 GB"}}}""",
                DashboardResponse::class.java,
            )
        }
        // A null receiver opens the form with an empty phone field.
        val activity = Robolectric.buildActivity(BalanceTransferActivity::class.java, BalanceTransferActivity.getIntent(app, null)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theAmountAloneDoesNotEnableTheTransfer() {
        val activity = openForm()
        activity.supportFragmentManager.fragments.filterIsInstance<BalanceTransferFragment>().single().onProgressChanged(1)
        shadowOf(Looper.getMainLooper()).idle()
        // An amount step without a receiver number leaves the button disabled.
        assertFalse(activity.findViewById<Button>(R.id.btMakePayment)!!.isEnabled)
    }

    /** The country code a keyboard types right after the "+7 (" prefix is taken, with no wrong-format dialog. */
    @Test
    fun theCountryCodeTypedAfterThePrefixIsTaken() {
        val phone = openForm().findViewById<EditText>(R.id.etRecipientPhone)!!
        // The field starts as the bare mask prefix, with the cursor placed after it.
        phone.setText("+7 (")
        phone.setSelection(4)
        // a keyboard hands its text over as styled, composing text
        phone.onCreateInputConnection(EditorInfo())!!.setComposingText("7", 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The digit is kept right after the prefix, and no dialog of any kind has been shown.
        assertEquals("+7 (7", phone.text.toString())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun thePhonesContactsAreListedOnceLoaded() {
        // READ_CONTACTS is granted so the form may query contacts.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers the provider below under the contacts authority, so contact queries reach it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val activity = openForm()
        // The contacts come in only after the list is on screen
        PhoneContacts.ready.countDown()
        val list = activity.findViewById<RecyclerView>(R.id.rvContacts)!!
        // One row for the one contact the provider returns.
        idle { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** The phone's contacts: one number, given once the test lets them through. */
    class PhoneContacts : ContentProvider() {
        /**
         * Shared by the test and the provider; once released it stays open, so later queries
         * answer at once.
         */
        companion object { val ready = CountDownLatch(1) }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // Blocks the querying thread until released, and answers anyway after 10 s.
            ready.await(10, TimeUnit.SECONDS)
            // One row with a name and a number already in the masked form.
            return MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf("Aliya", "+7 (701) 111-22-33")) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
