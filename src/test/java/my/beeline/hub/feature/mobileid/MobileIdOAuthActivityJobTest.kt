package my.beeline.hub.feature.mobileid

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.endpoint.Environment2
import app.environment.Storage
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import java.util.concurrent.TimeUnit

/** J04: the Mobile ID sign-in's redirect opens the OAuth screen, which trades the redirect's code for a token. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MobileIdOAuthActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theRedirectOpensTheScreenThatAsksForTheTokenWithItsCode() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"access_token":"x","refresh_token":"y"}"""))
        GlobalContext.get().get<Storage>().save(Environment2.MobileIdEnvironment.instance, server.url("/").toString())

        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("my.beeline.hub://mobileid?code=c0de"))
        val target = app.packageManager.queryIntentActivities(redirect, 0).single().activityInfo.name
        assertEquals(MobileIdOAuthActivity::class.java.name, target)
        Robolectric.buildActivity(MobileIdOAuthActivity::class.java, redirect).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/token", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, "code=c0de" in body && "redirect_uri=my.beeline.hub%3A%2F%2Fmobileid" in body)
    }
}
