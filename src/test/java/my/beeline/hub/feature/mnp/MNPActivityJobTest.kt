package my.beeline.hub.feature.mnp

import agnostic.AgnosticScreen
import android.Manifest
import android.graphics.Bitmap
import android.util.Base64
import my.beeline.hub.core_identification.IdentificationActivity
import my.beeline.hub.core_identification.valvono.BaseValvoNoFragment
import my.beeline.selfservice.ui.dialog.DialogBottomItemsList
import java.io.ByteArrayOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import my.beeline.selfservice.ui.mnp.message.MNPMessage
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.appcompat.app.AppCompatActivity
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.analytics.MnpScreen
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.all
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeRoot
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.app.allViews
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation2.Screens
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.JoinToBeelineActivity
import my.beeline.selfservice.ui.mnp.mnpstart.MNPStartFragment
import my.beeline.selfservice.ui.mnp.otp.MNPOtpFragment
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogFragment
import my.beeline.selfservice.ui.mnp.priceplan.MNPPricePlanDetailsFragment
import com.google.android.material.tabs.TabLayout
import navigation4.Router
import org.koin.core.context.GlobalContext
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

/**
 * The number transfer opens on its tariff offer, which asks the server for the transfer offers and shows the first one;
 * its start goes on to the identification, whose scanned and confirmed document starts the transfer; the started transfer
 * goes on to the delivery, the order and the server's answer, whose action opens the eSIM activation.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MNPActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown(); RxJavaPlugins.reset() }

    /** The transfer as [offers] answers its offers and [answers] their paths; the process start and others are answered with no screen to show. */
    private fun transfer(offers: MockResponse, answers: Map<String, MockResponse> = emptyMap()): MNPActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/wa/v1/health-status" -> MockResponse().setBody("""{"isAlive":true}""")
                "/api/v1/velveria/mnp/v2" -> offers
                "/telco/delivery/regions" -> MockResponse().setBody("""[{"code":"ALA","title":"Almaty"}]""")
                else -> answers[request.path] ?: MockResponse().setBody("""{"showMsgScreen":false}""")
            }
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val activity = Robolectric.buildActivity(MNPActivity::class.java, MnpScreen(false).createIntent(app)).setup().get()
        assertEquals("/api/v1/velveria/mnp/v2", awaitRequest { it.path == "/api/v1/velveria/mnp/v2" }?.path)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The first request that [matches], the main looper running between the polls. */
    private fun awaitRequest(matches: (RecordedRequest) -> Boolean): RecordedRequest? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            server.takeRequest(100, TimeUnit.MILLISECONDS)?.let { if (matches(it)) return it }
        }
        return null
    }

    /** The compose texts of the activity's window and of its shown dialogs and popups, once [run] has run the main looper. */
    private fun MNPActivity.shownTexts(run: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }): List<String> {
        run()
        return shownWindows().flatMap { window -> window.composeNodes().flatMap { it.texts() } }
    }

    private fun MNPActivity.shownWindows(): List<View> = (listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } +
        popups()).filter { it.composeRoot() != null }

    private fun MNPActivity.popups() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.filter { it.javaClass.simpleName != "DecorView" }

    /** Waits until [text] shows in one of the activity's windows, then clicks the outermost clickable that holds it there. */
    private fun MNPActivity.awaitAndClick(text: String, run: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }) {
        repeat(100) { if (text !in shownTexts(run)) Thread.sleep(50) }
        shownWindows().last { window -> window.composeNodes().any { text in it.texts() } }.composeNodes()
            .first { SemanticsActions.OnClick in it.config && it.all().any { node -> text in node.texts() } }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun MNPActivity.type(label: String, value: String) = composeNodes()
        .first { SemanticsActions.SetText in it.config && it.all().any { node -> label in node.texts() } }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))

    @Test
    fun theTransferRunsFromTheOfferThroughIdentificationDeliveryAndOrderToTheServersAnswer() {
        val activity = transfer(MockResponse().setBody("""[{"id":"o1","product":{"id":"pp1","name":"Transfer Plan","price":{"text":"3 990","value":{"text":"3 990 ₸"}}}},
            {"id":"o2","product":{"id":"pp2","name":"Other Plan","price":{"text":"5 990"}}}]"""),
            mapOf("/selfservice/api/v2/mnp/activate-temp-number" to MockResponse().setBody("""{"title":"Your number is on its way","message":"The courier calls before coming","icon":"successful","showMsgScreen":true,
                "actions":[{"name":"Get the eSIM","url":"https://links.example/order-content"}]}"""),
                "/selfservice/api/v2/mnp/esim/certificate" to MockResponse().setBody("""{"qrCode":"LPA:1${'$'}sm.example${'$'}A1","ctn":"7051234561"}""")))
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), "Transfer Plan" in texts)

        identified(activity)

        // the started process goes on to the delivery: the region is chosen, the address typed and the order posts them
        assertEquals("/selfservice/api/v2/mnp/delivery-info", delivered(activity)?.path)
        // the order shows the plan chosen on the offer and goes on to its confirmation, which activates the temporary number;
        // the server's answer is the result screen
        repeat(100) { if ("3 990 ₸" !in activity.shownTexts()) Thread.sleep(50) }
        assertTrue(activity.shownTexts().toString(), listOf("Transfer Plan", "3 990 ₸").all { it in activity.shownTexts() })
        activity.awaitAndClick("continue")
        assertEquals("/selfservice/api/v2/mnp/activate-temp-number", awaitRequest { it.method == "POST" }?.path)
        repeat(100) { if ("Your number is on its way" !in activity.shownTexts()) Thread.sleep(50) }
        assertTrue(activity.shownTexts().toString(), listOf("Your number is on its way", "The courier calls before coming").all { it in activity.shownTexts() })
        // the answer's action fetches the eSIM certificate, whose data opens the eSIM activation
        activity.awaitAndClick("Get the eSIM")
        assertEquals("/selfservice/api/v2/mnp/esim/certificate", awaitRequest { it.path!!.endsWith("/certificate") }?.path)
        repeat(100) { if ("activate_esim" !in activity.shownTexts()) Thread.sleep(50) }
        assertTrue(activity.shownTexts().toString(), "activate_esim" in activity.shownTexts())
    }

    /** The delivery refused by the server: the delivery step shows its message and stays. */
    @Test
    fun aRefusedDeliveryShowsTheServersMessage() {
        val activity = transfer(MockResponse().setBody("""[{"id":"o1","product":{"id":"pp1","name":"Transfer Plan","price":{"text":"3 990"}}}]"""),
            mapOf("/selfservice/api/v2/mnp/delivery-info" to MockResponse().setResponseCode(400).setBody("""{"status":400,"message":"No delivery to this address"}""")))
        identified(activity)
        assertEquals("/selfservice/api/v2/mnp/delivery-info", delivered(activity)?.path)
        repeat(100) { if ("No delivery to this address" !in activity.shownTexts()) Thread.sleep(50) }
        assertTrue(activity.shownTexts().toString(), "No delivery to this address" in activity.shownTexts())
        assertTrue("order_number" in activity.shownTexts())
    }

    /** The activation refused by the server: the order shows its message, whose retry activates again and whose OK dismisses it. */
    @Test
    fun aRefusedActivationShowsTheServersMessageWithRetry() {
        val activity = transfer(MockResponse().setBody("""[{"id":"o1","product":{"id":"pp1","name":"Transfer Plan","price":{"text":"3 990"}}}]"""),
            mapOf("/selfservice/api/v2/mnp/activate-temp-number" to MockResponse().setResponseCode(400).setBody("""{"status":400,"message":"No temporary number left"}""")))
        identified(activity)
        assertEquals("/selfservice/api/v2/mnp/delivery-info", delivered(activity)?.path)
        activity.awaitAndClick("continue")
        assertEquals("/selfservice/api/v2/mnp/activate-temp-number", awaitRequest { it.method == "POST" }?.path)
        repeat(100) { if ("No temporary number left" !in activity.shownTexts()) Thread.sleep(50) }
        assertTrue(activity.shownTexts().toString(), "No temporary number left" in activity.shownTexts())
        activity.awaitAndClick("RETRY")
        assertEquals("/selfservice/api/v2/mnp/activate-temp-number", awaitRequest { it.method == "POST" }?.path)
        activity.awaitAndClick("OK")
        repeat(100) { if ("No temporary number left" in activity.shownTexts()) Thread.sleep(50) }
        assertTrue(activity.shownTexts().toString(), "No temporary number left" !in activity.shownTexts() && "continue" in activity.shownTexts())
    }

    /** The process start still on its way: its blocking dialog shows the spinner. */
    @Test
    fun theStartingProcessShowsASpinner() {
        val activity = transfer(MockResponse().setBody("""[{"id":"o1","product":{"id":"pp1","name":"Transfer Plan","price":{"text":"3 990"}}}]"""),
            mapOf("/selfservice/api/v2/mnp/start" to MockResponse().setBody("""{"showMsgScreen":false}""").setHeadersDelay(3, TimeUnit.SECONDS)))
        identified(activity)
        repeat(100) { if (activity.shownWindows().size < 2) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val spinner = activity.shownWindows().last().composeRoot()!!.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.size
        assertTrue(spinner.toString(), spinner.width > 0)
    }

    /** The delivery form filled on the shown delivery step and ordered: the request that posts it. */
    private fun delivered(activity: MNPActivity): RecordedRequest? {
        activity.awaitAndClick("city")
        // the open menu's popup polls its place on every frame, so while it shows the looper runs a task at a time
        val someTasks = { repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() } }
        activity.awaitAndClick("Almaty", someTasks)
        repeat(1000) { if (activity.popups().isNotEmpty()) someTasks() }
        activity.type("number_to_call", "7051234561")
        activity.type("street", "Abai")
        activity.type("home_number", "10")
        activity.awaitAndClick("order_number")
        return awaitRequest { it.method == "POST" }?.also { assertTrue(it.body.readUtf8().let { body -> "Almaty" in body && "Abai" in body }) }
    }

    /** The offer started, the identification scanned and confirmed: it starts the process. */
    private fun identified(activity: MNPActivity) {
        activity.clickText("start")
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.composeNodes().flatMap { it.texts() }
        assertTrue(next.toString(), "buy_number_iden_start" in next)

        // the identification opens on its document scan; the identity card is chosen and the document SDK reports what it read
        activity.clickText("continue")
        shadowOf(Looper.getMainLooper()).idle()
        val identification = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(IdentificationActivity::class.java, identification.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = scan.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single() as BaseValvoNoFragment
        scanner.childFragmentManager.fragments.filterIsInstance<DialogBottomItemsList>().single()
            .requireView().findViewById<ViewGroup>(R.id.items_layout)!!.getChildAt(1).performClick()
        val image = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            .toByteArray().let { Base64.encodeToString(it, Base64.DEFAULT) }
        scanner.onSuccessCallback(hashMapOf("iin" to "900101300123", "id_number" to "N123", "first_name" to "Aida", "original_image_front" to image, "original_image_back" to image, "face_picture" to image))
        assertEquals("/selfservice/identification/document", awaitRequest { it.method == "POST" }?.path)

        // the data stored from the scan is shown; confirmed, it goes back to the transfer, which starts the process
        repeat(100) { if (scan.composeNodes().none { "900101300123" in it.texts() }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        scan.clickText("confirm")
        shadowOf(activity).receiveResult(identification.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val start = awaitRequest { it.method == "POST" }
        assertEquals("/selfservice/api/v2/mnp/start", start?.path)
        assertTrue(start!!.body.readUtf8().contains("900101300123"))
    }

    /** The offers failing on the server: the screen says why. */
    @Test
    fun anOffersServerErrorIsShown() {
        val activity = transfer(MockResponse().setResponseCode(500).setBody("""{"status":500,"message":"Offers are unavailable"}"""))
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), texts.any { "Offers are unavailable" in it })
    }

    /** With the offers failed on the server, the start has no offer to take and leaves the error shown. */
    @Test
    fun startWithTheOffersFailedKeepsTheError() {
        val activity = transfer(MockResponse().setResponseCode(500).setBody("""{"status":500,"message":"Offers are unavailable"}"""))
        activity.clickText("start")
        shadowOf(Looper.getMainLooper()).idle()
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), texts.any { "Offers are unavailable" in it })
    }

    /** The app's way in: the agnostic screen's join sheet offers the number transfer, which starts the transfer screen. */
    @Test
    fun theAgnosticSheetsTransferStartsTheTransfer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"offers":[]}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().phoneNumber = "7001234567"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The router's screens start from the resumed activity, as the app's hosts bind it (BaseActivity2).
        GlobalContext.get().get<Router>().holder.bind(navigation4.Navigator(activity, android.R.id.content))
        val screen = AgnosticScreen().createFragment(activity.supportFragmentManager.fragmentFactory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertEquals("/api/v1/showcase/7001234567/agnostic/special-offers", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        shadowOf(Looper.getMainLooper()).idle()

        screen.requireView().clickText("starting_page.transfer_number.title")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MNPActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The agnostic screen with more offers than its height holds: the list scrolls down to the last offer. */
    @Test
    fun theAgnosticScreensLastOfferIsReachedByScrolling() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val offers = (1..8).joinToString(",") { """{"isBottomSheetOffer":"true","headerText":"Offer $it","paragraphText":"About offer $it","buttonText":"Join $it"}""" }
        server.enqueue(MockResponse().setBody("""{"offers":[$offers]}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().phoneNumber = "7001234567"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = AgnosticScreen().createFragment(activity.supportFragmentManager.fragmentFactory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        server.takeRequest(5, TimeUnit.SECONDS)
        repeat(100) { if (screen.requireView().composeNodes().none { "Join 8" in it.texts() }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        val view = screen.requireView()
        view.composeNodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        shadowOf(Looper.getMainLooper()).idle()
        val last = view.composeNodes().last { "Join 8" in it.texts() }
        assertTrue(last.boundsInRoot.toString(), last.boundsInRoot.bottom <= view.composeRoot()!!.view.height)
    }
    /** The login's porting entry (`Screens.mnp()`): start asks for the number, whose check sends the code; the typed code signs in and shows the process's status, whose Back button leaves. */
    @Test
    fun theLoginsPortingEntryChecksTheNumberAndSignsInWithTheCodeAndTheStatusBackButtonLeaves() {
        val host = portingNumberTyped(MockResponse().setBody("""{"title":"Number can be ported","showMsgScreen":true}"""))
        assertTrue(host.childFragmentManager.fragments.last() is MNPOtpFragment)
        assertTrue(host.requireView().texts().toString(), host.requireView().texts().any { "123 45 61" in it })
        // The code entry lies on screen with a size, below the toolbar
        val (toolbar, code) = listOf(R.id.toolbar_layout, R.id.pinCode).map { host.requireView().findViewById<View>(it)!! }
        val top = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(code.width > 0 && code.height > 0 && toolbar.height > 0 && top(code) >= top(toolbar) + toolbar.height)

        (host.requireView().allViews().first { it is EditText } as EditText).setText("1234")
        assertEquals("/api/v2/auth/non-beeline/login", awaitRequest { it.path!!.endsWith("/login") }?.path)
        repeat(100) { if (host.childFragmentManager.fragments.last() !is MNPMessage) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(host.requireView().texts().toString(), "Transfer in progress" in host.requireView().texts())
        val back = host.requireView().findViewById<ViewGroup>(R.id.buttons_list)!!.getChildAt(0) as TextView
        assertEquals(host.getString(R.string.self_service_btn_back), back.text.toString())
        back.performClick()
        assertTrue(host.requireActivity().isFinishing)
    }

    /** A transfer still in progress is checked again after its pause; the process's new message replaces it. */
    @Test
    fun aTransferInProgressShowsTheNewMessageItsCheckFinds() {
        val (host, inProgress) = inProgressCheckedAgain("""{"title":"Number transferred","showMsgScreen":true,"actions":[{"url":"https://bee.gg/back"}]}""")
        repeat(100) { if (host.childFragmentManager.fragments.last() === inProgress) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(host.requireView().texts().toString(), "Number transferred" in host.requireView().texts())
    }

    /** The check answering that the transfer is still in progress (its first action the status link) leaves the shown message as it is. */
    @Test
    fun aCheckStillInProgressShowsNothingNew() {
        val (host, inProgress) = inProgressCheckedAgain("""{"title":"Still in progress","showMsgScreen":true,"actions":[{"url":"https://bee.gg/mnp-status"}]}""")
        repeat(20) { if (host.childFragmentManager.fragments.last() === inProgress) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(host.childFragmentManager.fragments.last() === inProgress)
    }

    /** The transfer's in-progress message shown, its pause passed and its check answered with [recheck]: the host and that message. */
    private fun inProgressCheckedAgain(recheck: String): Pair<androidx.fragment.app.Fragment, androidx.fragment.app.Fragment> {
        val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }
        val host = portingNumberTyped(MockResponse().setBody("""{"title":"Number can be ported","showMsgScreen":true}"""),
            MockResponse().setBody("""{"title":"Transfer in progress","showMsgScreen":true,"actions":[{"url":"https://bee.gg/mnp-status"}]}"""))
        (host.requireView().allViews().first { it is EditText } as EditText).setText("1234")
        repeat(100) { if (host.childFragmentManager.fragments.last() !is MNPMessage) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val inProgress = host.childFragmentManager.fragments.last()
        val answered = server.dispatcher
        val checked = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.endsWith("/mnp/process-status"))
                MockResponse().setBody(recheck).also { checked.countDown() } else answered.dispatch(request)
        }
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        assertTrue(checked.await(10, TimeUnit.SECONDS))
        return host to inProgress
    }

    /** A number the server refuses to port: its message is shown. */
    @Test
    fun aRefusedNumberShowsTheServersMessage() {
        portingNumberTyped(MockResponse().setResponseCode(400).setBody("""{"status":400,"message":"This number cannot be ported"}"""))
        assertEquals("This number cannot be ported", shadowOf(ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).message.toString())
    }

    /** A number with no earlier process (an empty status): the typed code opens the tariff catalog, marked for the transfer;
     *  a plan tapped there opens its page, whose button chooses it and goes on to the process's next step. */
    @Test
    fun aNumberWithNoEarlierProcessOpensTheTransfersTariffCatalogWhosePlanIsChosen() {
        val host = portingNumberTyped(MockResponse().setBody("""{"title":"Number can be ported","showMsgScreen":true}"""), MockResponse().setBody(""))
        (host.requireView().allViews().first { it is EditText } as EditText).setText("1234")
        assertEquals("/selfservice/api/v1/velveria/catalog", awaitRequest { it.path!!.endsWith("/velveria/catalog") }?.path)
        repeat(100) { if (host.childFragmentManager.fragments.last() !is CatalogFragment) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val catalog = host.childFragmentManager.fragments.last()
        assertTrue(catalog.requireArguments().getBoolean("MNP"))
        repeat(100) { if (catalog.requireView().allViews().none { it is TabLayout && it.tabCount > 0 }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("Unlimited", catalog.requireView().allViews().filterIsInstance<TabLayout>().single().getTabAt(0)!!.text)

        repeat(100) { if (catalog.requireActivity().texts().none { "Unlimited Plus" in it }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        catalog.requireView().findViewById<View>(R.id.select_button)!!.performClick()
        repeat(100) { if (host.childFragmentManager.fragments.last() !is MNPPricePlanDetailsFragment) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val plan = host.childFragmentManager.fragments.last()
        // the plan's items are laid out as the window lays it out, before the texts' own layout pass
        val items = plan.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_priceplan_items)!!
        repeat(100) { if (items.childCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue("${items.adapter!!.itemCount} items, ${items.childCount} rows", items.childCount > 0 && items.getChildAt(0).let { it.isShown && it.height > 0 })
        repeat(100) { if ("50 GB" !in plan.requireActivity().texts()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val texts = plan.requireActivity().texts()
        assertTrue(texts.toString(), listOf("Unlimited Plus", "4 990 ₸", "Internet", "50 GB").all { it in texts })
        val select = plan.requireView().allViews().first { (it as? TextView)?.text?.toString() == "Continue" }
        assertTrue(select.isShown && select.height > 0)
        select.performClick()
        assertEquals("/api/v1/checkpoint/MNP/1", awaitRequest { it.path!!.contains("/checkpoint/") }?.path)
        repeat(100) { if (host.childFragmentManager.fragments.last() !is MNPMessage) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(host.requireView().texts().toString(), "Send your documents" in host.requireView().texts())
    }

    private fun portingNumberTyped(portable: MockResponse, status: MockResponse = MockResponse().setBody("""{"title":"Transfer in progress","showMsgScreen":true,"actions":[{"url":"https://bee.gg/back"}]}""")): androidx.fragment.app.Fragment {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/api/wa/v1/health-status" -> MockResponse().setBody("""{"isAlive":true}""")
                request.path!!.endsWith("/is-portable") -> portable
                request.path!!.endsWith("/non-beeline/login") -> MockResponse().setBody("""{"accessToken":"a","refreshToken":"r","expiresIn":60,"refreshExpiresIn":600}""")
                request.path!!.endsWith("/mnp/process-status") -> status
                request.path!!.contains("/content/product?categoryId=c1") -> MockResponse().setBody("""{"products":[{"id":"pp1","name":"Unlimited Plus","price":{"text":"4 990 ₸"},
                    "bundleGroups":[{"name":"Internet","bundleType":"internet","bundles":[{"name":"GB","shortDescription":"Internet","value":{"text":"50 GB"}}]}]}]}""")
                request.path!!.endsWith("/checkpoint/MNP/1") -> MockResponse().setBody("""{"title":"Send your documents","showMsgScreen":true,"actions":[]}""")
                request.path!!.endsWith("/velveria/catalog") -> MockResponse().setBody("""{"constructors":[],"productCategories":[{"id":"c1","title":"Unlimited","displayType":"LIST","description":"","icon":""}]}""")
                else -> MockResponse().setBody("{}")
            }
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val activity = Robolectric.buildActivity(JoinToBeelineActivity::class.java, Screens.mnp().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.fragments.last() is MNPStartFragment)

        host.requireView().findViewById<View>(R.id.start_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = host.childFragmentManager.fragments.last().requireView()
        (input.allViews().first { it is EditText } as EditText).text.append("7051234561")
        input.allViews().first { (it as? TextView)?.text?.toString() == "Continue" }.performClick()
        assertEquals("/api/v1/mnp/7051234561/is-portable", awaitRequest { it.path!!.endsWith("/is-portable") }?.path)
        repeat(100) { if (host.childFragmentManager.fragments.last() !is MNPOtpFragment && ShadowAlertDialog.getLatestDialog() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        return host
    }
}
