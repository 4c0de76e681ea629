/*
 * Pays DorteDor services end to end against a `MockWebServer`, from the pay tab, from a category
 * catalogue, and with a balance retry on the form. `serve` installs one dispatcher that logs
 * requests, records the payment, fails the first `failedBalances` balance requests and otherwise
 * answers from the test's lambda or shared defaults. It then starts the server, points the app's
 * environments at it and sets the phone number. Activities are built by hand from each started
 * intent. Server callbacks run off the main thread, so the shared fields are thread-safe and
 * `waitFor` polls while idling the main looper.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.handlers.FavoritesFragment
import com.google.gson.JsonParser
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaActivity
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceFragment
import my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesActivity
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.navigation.DorteDorCategoryScreen
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaActivity
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.ui.main.ServiceCategoryScreen
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** From the pay tab a top service is opened, its account field filled, the commission shown and the payment posted. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ServiceVelviViaActivityJobTest {
    private val server = MockWebServer()
    /**
     * Paths of POST requests, written on the server's thread and read by the test, hence a
     * copy-on-write list.
     */
    private val posted = CopyOnWriteArrayList<String>()
    /**
     * Set from the payment request's query on the server thread; volatile so the test thread sees
     * the write.
     */
    @Volatile private var appVersion: String? = null
    /**
     * Raw JSON body of the payment request; null until the payment is posted.
     */
    @Volatile private var payment: String? = null

    /**
     * Every requested path in arrival order, used to check what a form loaded.
     */
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Counts balance requests across the whole test, including the ones answered with 500.
     */
    private val balanceAsks = AtomicInteger()
    /** How many balance requests fail before one is answered. */
    private var failedBalances = 0

    /**
     * Stops Koin and the server, so the next test can reload the app and bind a fresh server.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    /** Points the app at the server, which answers [answer]'s body or else the shared ones (balance 5000, commission 50.0, payment 77). */
    private fun serve(answer: (String) -> String?): App {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                asked += path
                if (request.method == "POST") posted += path
                // The version and body are captured here because the request body can only be read
                // once.
                if (path == "/v2/transaction/payment/create") { appVersion = request.requestUrl!!.queryParameter("app_version"); payment = request.body.readUtf8() }
                // With `failedBalances` = 1 the first ask counts 1 ≤ 1 and gets a 500; the second
                // counts 2 and gets the balance.
                if (path.endsWith("/balance") && balanceAsks.incrementAndGet() <= failedBalances) return MockResponse().setResponseCode(500)
                // The test's answer wins; null falls back to the shared answers, and any other
                // path gets "{}".
                return MockResponse().setBody(answer(path) ?: when {
                    path.endsWith("/health-status") -> """{"isAlive":true}"""
                    path == "/v2/merchant/commission/calculated" -> "50.0"
                    path.endsWith("/balance") -> """{"balance":{"currentValue":{"amount":5000.0,"text":"5000"}}}"""
                    path == "/v2/transaction/payment/create" -> """{"id":77,"confirmationMode":"NONE"}"""
                    else -> "{}"
                })
            }
        }
        // Started explicitly before the URL is read, so the saved URL has the server's real port.
        server.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val url = server.url("/").toString()
        // MainSite and DorteDor get the same URL, and the Telco reload below uses it too, so all
        // traffic reaches this server.
        listOf(Environment.MainSite, Environment.DorteDor).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        // Set after the reload on the Preferences now held by Koin, so the new graph reads these
        // values.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        return app
    }

    /** The first view of [type] in [root]'s tree, depth first in layout order. */
    private fun <T : View> first(root: View, type: Class<T>): T? = if (type.isInstance(root)) type.cast(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of 100 ms plus a main-looper idle; it returns quietly on timeout,
        // leaving the verdict to the next assertion.
        repeat(100) { if (!condition()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun aTopServiceIsPaidFromThePayTab() {
        // Two top services, two categories and merchant 101 with one account field; every other
        // path uses the defaults.
        val app = serve { path -> when (path) {
            "/v2/merchant/top" -> """[{"id":101,"title":"Water"},{"id":102,"title":"Gas"}]"""
            "/v2/category" -> """[{"id":1,"title":"Utilities"},{"id":2,"title":"Internet"}]"""
            "/v2/merchant/101" -> """{"id":101,"title":"Water","uiFields":[{"seqId":1,"internalName":"inputRecipientID","name":"Account"}]}"""
            else -> null
        } }

        // The pay tab: two categories (and "more") in the grid, two top services in the list
        val main = Robolectric.buildActivity(MainActivity::class.java, ServiceCategoryScreen().createIntent(app)).setup().get()
        // Null until the favorites fragment exists and has a view, so polling can start before the
        // tab is built.
        fun tab() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FavoritesFragment>().singleOrNull()?.takeIf { it.view != null }
        // Waits for both lists to fill: two top services and three category cells.
        waitFor { (tab()?.binding?.catalogRecycler?.adapter?.itemCount ?: 0) == 2 && tab()!!.binding.categoriesRecycler.adapter!!.itemCount == 3 }
        val tab = tab()!!
        assertEquals(3, tab.binding.categoriesRecycler.adapter!!.itemCount)
        val top = tab.binding.catalogRecycler
        assertEquals(2, top.adapter!!.itemCount)
        // Measures and lays out the list, so a view holder exists for position 0 and can be
        // clicked.
        top.measure(0, 0); top.layout(0, 0, 1000, 400)
        // Opens the first top service, Water with id 101, whose id the payment must later carry.
        top.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click starts the form activity; its intent is taken here and launched by hand below.
        val formIntent = shadowOf(main).nextStartedActivity
        assertEquals(ServiceVelviViaActivity::class.java.name, formIntent.component!!.className)

        // The form draws the merchant's account field
        val form = Robolectric.buildActivity(ServiceVelviViaActivity::class.java, formIntent).setup().get()
        val fragment = form.supportFragmentManager.fragments.filterIsInstance<ServiceVelviViaFragment>().single()
        val fields = fragment.requireView().findViewById<android.widget.LinearLayout>(R.id.ll_dynamic_list)!!
        // One field is drawn, for the merchant's single `uiFields` entry.
        waitFor { fields.childCount == 1 }
        // The field's view is tagged with its `internalName`.
        assertEquals("inputRecipientID", fields.getChildAt(0).tag)
        val commission = fragment.requireView().findViewById<android.widget.TextView>(R.id.til_commission)!!
        // The first text input of the form gets 1000, which leads to the commission request
        // answered with 50.0.
        first(fragment.requireView(), TextInputEditText::class.java)!!.setText("1000")
        waitFor { commission.text.contains("50.0") }
        assertTrue(commission.text.toString(), commission.text.contains("50.0"))
        // the account field lies on screen below the commission, not over it
        assertTrue(fields.getChildAt(0).height > 0 && fields.top >= commission.bottom)
        // Pay with the account empty: the form refuses with the app's message
        first(fragment.requireView(), MaterialButton::class.java)!!.performClick()
        // Runs the click's work so the refusal toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The toast must be the app's localized "filling_in_field_error" string, which ties the
        // refusal to the empty account.
        assertEquals(GlobalContext.get().get<LocalizationManager>().getString("filling_in_field_error"), ShadowToast.getTextOfLatestToast())

        // With the account filled, the same button must lead on to the confirm page.
        fields.getChildAt(0).findViewById<EditText>(R.id.et_content)!!.setText("12345")
        first(fragment.requireView(), MaterialButton::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirmIntent = shadowOf(form).nextStartedActivity
        assertEquals(ServiceConfirmVelviViaActivity::class.java.name, confirmIntent.component!!.className)

        // The confirm page posts the payment and opens its status
        val confirm = Robolectric.buildActivity(ServiceConfirmVelviViaActivity::class.java, confirmIntent).setup().get()
        // The confirm page's first button posts the payment.
        first(confirm.supportFragmentManager.fragments.single().requireView(), MaterialButton::class.java)!!.performClick()
        // Collects every activity started from the confirm page across the polling rounds.
        var started = emptyList<String?>()
        // Each round drains all started intents, since more than one may be queued, and polling
        // stops once the status activity is among them.
        waitFor { started = started + generateSequence { shadowOf(confirm).nextStartedActivity }.map { it.component?.className }; ServiceStatusVelviViaActivity::class.java.name in started }
        assertTrue(posted.toString(), "/v2/transaction/payment/create" in posted)
        assertTrue(started.toString(), ServiceStatusVelviViaActivity::class.java.name in started)
        // It names the merchant that was opened, and the app's own version
        assertTrue(payment!!, payment!!.contains("\"serviceId\":101"))
        // the typed account is the payment's recipient
        assertTrue(payment!!, payment!!.contains("\"recipient\":\"12345\""))
        // The version must start with "mb_android_" followed by at least one character other than
        // "@".
        assertTrue(appVersion!!, Regex("mb_android_[^@]+").matches(appVersion!!))
    }

    /** Service 30 from a category's catalogue opens its own form: the service's fields and the balance are loaded and it is paid through its confirm page. */
    @Test
    fun service30IsPaidFromTheCatalogue() {
        // The catalogue path ends with a slash; merchant 30 has limits 100–2000 and one visible
        // "account" field.
        val app = serve { path -> when (path) {
            "/v2/catalog/" -> """[{"id":30,"title":"Thirty"}]"""
            "/v2/merchant/30" -> """{"id":30,"title":"Thirty","minValue":100,"maxValue":2000,"uiFields":[{"seqId":1,"name":"account","title":"Account","hidden":false}]}"""
            else -> null
        } }

        // The category's catalogue opens the tapped service as it opens any plain one
        val catalogue = Robolectric.buildActivity(DorteDorServicesActivity::class.java, DorteDorCategoryScreen(CategoryModel(7, "Utilities")).getActivityIntent(app)).setup().get()
        // The catalogue lists the single service, id 30.
        val list = catalogue.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { list.adapter!!.itemCount == 1 }
        // Lays the list out so the holder at position 0 exists and can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap starts the same form activity a top service opens.
        val formIntent = shadowOf(catalogue).nextStartedActivity
        assertEquals(ServiceVelviViaActivity::class.java.name, formIntent.component!!.className)

        // Its form asks for service 30 and the balance and draws the service's field
        val form = Robolectric.buildActivity(ServiceVelviViaActivity::class.java, formIntent).setup().get()
        // For this service the form is a CustomServiceFragment, not the fragment of the first
        // test.
        val view = form.supportFragmentManager.fragments.filterIsInstance<CustomServiceFragment>().single().requireView()
        val fields = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for both the field list and a balance request, because the amount input depends on
        // both.
        waitFor { fields.adapter!!.itemCount == 1 && asked.any { it.endsWith("/balance") } }
        assertTrue(asked.toString(), "/v2/merchant/30" in asked && asked.any { it.endsWith("/balance") })
        assertEquals(1, fields.adapter!!.itemCount)
        fields.measure(0, 0); fields.layout(0, 0, 1000, 1000)
        // The account typed into the field's input becomes the "account" value in the payment's
        // fields.
        fields.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.et_content)!!.setText("12345")
        // Once the service and balance are in, Amount opens to a tap, hinted with the merchant's limits
        val amount = view.findViewById<EditText>(R.id.et_amount)!!
        // The amount input stays disabled until the service and the balance have arrived.
        waitFor { amount.isEnabled }
        // A real down/up touch at (10, 10), so the field gains focus the way a tap gives it.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { amount.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        assertTrue(amount.isEnabled && amount.isFocused)
        // The hint is the app's limit-range string built from min 100 and max 2000.
        assertEquals(app.getString(R.string.sum_limit_range, 100, 2000), view.findViewById<TextInputLayout>(R.id.til_amount)!!.hint.toString())
        // a sum above the merchant's max is refused
        amount.setText("3000")
        val next = view.findViewById<MaterialButton>(R.id.btn_continue)!!
        // The button turns on with an amount entered, even an out-of-range one, so the refusal
        // below comes from the click.
        waitFor { next.isEnabled }
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 3000 > 2000 is refused with the localized "generic_error" toast and starts no activity.
        assertEquals(GlobalContext.get().get<LocalizationManager>().getString("generic_error"), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)
        amount.setText("1000")
        // Waits for the button to turn off and back on after the new amount, so the click below
        // acts on the state for 1000 and not for 3000.
        waitFor { !next.isEnabled }
        waitFor { next.isEnabled }
        assertTrue(next.isEnabled)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirmIntent = shadowOf(form).nextStartedActivity
        // A valid amount opens the custom confirm page, not the one used for top services.
        assertEquals(CustomServiceConfirmVelviViaActivity::class.java.name, confirmIntent.component!!.className)

        // The confirm page shows the account, amount and commission, and posts the payment of service 30
        val confirm = Robolectric.buildActivity(CustomServiceConfirmVelviViaActivity::class.java, confirmIntent).setup().get()
        // The confirm page's rows are laid out below, so each row's text views have positions to
        // sort by.
        val rows = confirm.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        // each row read as drawn, top to bottom: the label above its value
        assertEquals(listOf("Account: 12345", "${app.getString(R.string.amount)}: 1000 ₸", "${app.getString(R.string.commission)}: 50.0 ₸"),
            (0 until rows.childCount).map { rows.getChildAt(it).run { listOf(R.id.content_tv, R.id.title_tv).map { id -> findViewById<android.widget.TextView>(id)!! }.sortedBy { tv -> tv.top }.joinToString(" ") { tv -> tv.text } } })
        first(confirm.supportFragmentManager.fragments.single().requireView(), MaterialButton::class.java)!!.performClick()
        // The payment is posted on the server's thread, so the test polls until the body is
        // captured.
        waitFor { payment != null }
        assertTrue(payment.toString(), payment!!.contains("\"serviceId\":30"))
        // with the typed account under the field's name, and the amount
        assertEquals(JsonParser.parseString("""{"account":"12345","amount":"1000"}"""), JsonParser.parseString(payment).asJsonObject["fields"])
    }

    /** The balance fails to load: the form shows its worded retry, and a tap asks the balance again. */
    @Test
    fun aFailedBalanceIsRetriedOnTheForm() {
        // The first balance request gets a 500, and the second is answered.
        failedBalances = 1
        // Merchant 101 with no fields, so the form depends only on the balance.
        val app = serve { path -> if (path == "/v2/merchant/101") """{"id":101,"title":"Water","uiFields":[]}""" else null }

        // The form is opened straight from its intent for service 101, without going through the
        // pay tab.
        val form = Robolectric.buildActivity(ServiceVelviViaActivity::class.java, ServiceVelviViaActivity.createIntent(app, "Water", 101, null, null, false)).setup().get()
        val retry = form.findViewById<android.widget.Button>(R.id.btn_balance)!!
        // Waits until the failed first request has been made and the retry button is shown.
        waitFor { balanceAsks.get() == 1 && retry.isShown }
        assertTrue(retry.isShown)
        assertEquals(app.getString(R.string.retry), retry.text.toString())
        retry.performClick()
        // The retry's second request is answered, which hides the button.
        waitFor { !retry.isShown }
        // Exactly two balance requests, so the retry asked once and nothing asked on its own.
        assertEquals(2, balanceAsks.get())
        assertTrue(!retry.isShown)
    }
}
