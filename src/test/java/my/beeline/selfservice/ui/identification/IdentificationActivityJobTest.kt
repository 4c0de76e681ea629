package my.beeline.selfservice.ui.identification

import android.os.Looper
import android.view.View
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.navigation.IdentificationScreen
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J40: the identification screen the app's navigation opens starts with its intro; continuing asks for the SMS code first. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class IdentificationActivityJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun continueOnTheIntroOpensTheOtpCheckForIdentification() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = IdentificationScreen().getActivityIntent(app)
        val activity = Robolectric.buildActivity(IdentificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val otp = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OTPActivity::class.java.name, otp.intent.component?.className)
        assertEquals(OTPActivity.VERIFY_CODE, otp.requestCode)
        assertEquals("IDENTIFICATION", otp.intent.getStringExtra(OTPActivity.EXTRA_TYPE))
    }
}
