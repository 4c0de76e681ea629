package my.beeline.selfservice.ui.identification

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.navigation.IdentificationScreen
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity
import my.beeline.selfservice.ui.message.MessageFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J40: the identification screen the app's navigation opens starts with its intro; continuing asks for the SMS code first,
 * and a confirmed code leads on to the agreement and, agreed, to the document scan.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class IdentificationActivityJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun theIntroLeadsThroughTheOtpCheckToTheDocumentScan() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = IdentificationScreen().getActivityIntent(app)
        val activity = Robolectric.buildActivity(IdentificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.identification_start_title), activity.findViewById<TextView>(R.id.title_text)!!.text.toString())

        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val otp = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OTPActivity::class.java.name, otp.intent.component?.className)
        assertEquals(OTPActivity.VERIFY_CODE, otp.requestCode)
        assertEquals("IDENTIFICATION", otp.intent.getStringExtra(OTPActivity.EXTRA_TYPE))

        shadowOf(activity).receiveResult(otp.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.identify_agreement), activity.findViewById<TextView>(R.id.agreement_text)!!.text.toString())
        activity.findViewById<View>(R.id.agree_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is MessageFragment)
    }
}
