package my.beeline.hub.ui.qr.myqr

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The transfer screen's "my QR" item opens the QR page; its share card shares the QR card (logo, code, number) as a PNG. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MyQRActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    private fun idle(until: () -> Boolean) {
        repeat(100) { if (!until()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
    }

    @Test
    fun theShareCardSharesTheQrCardAfterARefusedSignIn() {
        var signIns = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/users/signinMB")) """{"status":"FAILED","token":""}""".also { signIns++ } else "{}")
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val sim2sim = Robolectric.buildActivity(Sim2SimActivity::class.java, Sim2SimActivity.getIntent(app, null)).setup().get()
        assertTrue(shadowOf(sim2sim).clickMenuItem(R.id.action_myqr))
        val next = shadowOf(sim2sim).nextStartedActivity
        assertEquals(MyQRActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(MyQRActivity::class.java, next).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyQRFragment>().single()

        // No stored token: the screen signs in first; a refused sign-in shows the app's error
        idle { ShadowToast.getLatestToast() != null }
        assertEquals(1, signIns)
        assertEquals(GlobalContext.get().get<LocalizationManager>().getString("generic_error"), ShadowToast.getTextOfLatestToast())

        val qrCard = fragment.binding.llQr
        fragment.binding.cardShare.performClick()
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        assertEquals("my.beeline.hub.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        val png = BitmapFactory.decodeFile(File(activity.cacheDir, "images/qr.png").path)
        assertEquals(qrCard.width to qrCard.height, png.width to png.height)
    }
}
