/*
 * Runs the whole QR page against a local mock web server. One helper points the app's environments
 * and image loader at the server, opens the transfer screen and follows its menu item to the QR
 * page. Each test then waits on the page's state. One test follows a successful sign-in through
 * the token, the QR request, the layout, and both share and save; the other checks that a refused
 * sign-in stores no token and sends no QR request.
 */
package my.beeline.hub.ui.qr.myqr

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment as AndroidEnvironment
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.sim2sim.Sim2SimActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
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

/** The transfer screen's "my QR" item opens the QR page, which signs in to the payment service and loads the QR; save and share capture the QR card (logo, code, number) as a PNG. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MyQRActivityJobTest {
    private val server = MockWebServer()
    /**
     * Each request the image loader's client sends, recorded with its URL before the host is
     * rewritten, so assertions see the address the app asked for.
     */
    private val qrRequests = mutableListOf<Request>()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    /**
     * Polls [until] up to 100 times; each miss sleeps 50 ms and advances the main looper by 100
     * ms. It returns without failing if the condition never holds, leaving that to the next
     * assertion.
     */
    private fun idle(until: () -> Boolean) {
        repeat(100) { if (!until()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    // Opens the QR page from the transfer screen; the payment service answers sign-in with [signIn] and the QR with a PNG
    private fun openMyQr(signIn: String): Pair<MyQRActivity, MyQRFragment> {
        // A 200×200 all-black PNG, compressed at quality 100 into an in-memory buffer.
        val qrPng = Buffer().also { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }.compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/users/signinMB") -> MockResponse().setBody(signIn)
                // Each response gets a clone, so the kept buffer is never drained and every QR
                // answer carries the full image.
                request.path == "/v4/qr-code/generate" -> MockResponse().setHeader("Content-Type", "image/png").setBody(qrPng.clone())
                else -> MockResponse().setBody("{}")
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // The Telco URL and the DorteDor environment both point at the mock server, so calls made
        // under either one reach it.
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        // Storage permission is granted up front for the later save to Downloads.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The QR's host is fixed in the app: the app's image loader gets a client that sends it to the local server
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().also { qrRequests += it }.url
            // Only the scheme, host and port change. The path and headers are kept, so the
            // server's /v4/qr-code/generate branch matches and the authorization header can be
            // checked on the recorded request.
            chain.proceed(chain.request().newBuilder().url(url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()).build())
        }.build()
        // Built from the app's current loader, so only the HTTP client is swapped.
        Coil.setImageLoader(Coil.imageLoader(app).newBuilder().okHttpClient(client).build())

        val sim2sim = Robolectric.buildActivity(Sim2SimActivity::class.java, Sim2SimActivity.getIntent(app, null)).setup().get()
        assertTrue(shadowOf(sim2sim).clickMenuItem(R.id.action_myqr))
        val next = shadowOf(sim2sim).nextStartedActivity
        assertEquals(MyQRActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(MyQRActivity::class.java, next).setup().get()
        // The page must hold exactly one MyQRFragment; the tests read its binding and view model
        // directly.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MyQRFragment>().single()
    }

    @Test
    fun thePageShowsTheLoadedQrCardAndSaveAndShareSendIt() {
        val (activity, fragment) = openMyQr("""{"status":"SUCCESS","token":"tok-1"}""")
        val b = fragment.binding

        // No stored token: the page signs in, keeps the token and loads the QR with it
        idle { b.ivQr.drawable != null }
        assertEquals("tok-1", GlobalContext.get().get<Preferences>().dorteDorToken)
        // Exactly one QR request, sent to the fixed host before the interceptor rewrote it.
        assertEquals(listOf("https://api.qrpay.kz/v4/qr-code/generate"), qrRequests.map { it.url.toString() })
        // The token goes into the authorization header as it is, with no prefix.
        assertEquals("tok-1", qrRequests.single().header("authorization"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, b.progressFrameLayout.visibility)
        for (view in listOf(b.ivBeeLogo, b.ivQr, b.phoneNumberTv, b.cardDownload, b.cardShare)) assertTrue(view.isShown && view.width > 0 && view.height > 0)
        assertTrue(b.ivBeeLogo.drawable != null && b.phoneNumberTv.text.isNotEmpty())
        val card = b.llQr
        // The card is at least as tall as the logo, code and number added up, as when the three
        // lie one above another inside it.
        assertTrue(card.height >= b.ivBeeLogo.height + b.ivQr.height + b.phoneNumberTv.height)

        // Share sends the card's PNG
        b.cardShare.performClick()
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        // The shared image goes out as a content URI of the app's own file provider.
        assertEquals("my.beeline.hub.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        val shared = BitmapFactory.decodeFile(File(activity.cacheDir, "images/qr.png").path)
        // The cached PNG has the card's exact size, so the capture covers the whole card.
        assertEquals(card.width to card.height, shared.width to shared.height)

        // Save writes it to Downloads
        val downloads = AndroidEnvironment.getExternalStoragePublicDirectory(AndroidEnvironment.DIRECTORY_DOWNLOADS)
        b.cardDownload.performClick()
        idle { fragment.viewModel.imageDownloadedFile.value != null }
        // Exactly one file in Downloads may start with QR_.
        val saved = BitmapFactory.decodeFile(downloads.listFiles()!!.single { it.name.startsWith("QR_") }.path)
        assertEquals(card.width to card.height, saved.width to saved.height)
    }

    @Test
    fun aRefusedSignInShowsTheErrorAndLoadsNoQr() {
        val (_, fragment) = openMyQr("""{"status":"FAILED","token":""}""")
        idle { ShadowToast.getLatestToast() != null }
        assertEquals(GlobalContext.get().get<LocalizationManager>().getString("generic_error"), ShadowToast.getTextOfLatestToast())
        // The stored token stays empty after the refused sign-in.
        assertEquals("", GlobalContext.get().get<Preferences>().dorteDorToken)
        // No QR is requested, and the image view stays without a drawable.
        assertTrue(qrRequests.isEmpty())
        assertNull(fragment.binding.ivQr.drawable)
    }
}
