/*
 * Two screen tests. The status page opened with a paid QR payment shows its receiver, amount and
 * history button. The confirm fragment still shows the same payment after its host activity is
 * recreated.
 */
package my.beeline.hub.ui.qr.status

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.ui.qr.confirm.QRConfirmFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class QrStatusActivityJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun showsThePaidQrPayment() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Built positionally; the assertions read back its receiver "Coffee shop" and its amount
        // "1500".
        val paid = QrPayModel(true, "", "1500", "Coffee shop", "18.12.2026", "qr", "", "tx1")
        val activity = Robolectric.buildActivity(QrStatusActivity::class.java,
            QrStatusActivity.IntentFactory.createIntent(app, paid)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.qr_top_up_status_account_title), activity.title.toString())
        assertEquals("Coffee shop", activity.findViewById<TextView>(R.id.tv_receiver)!!.text.toString())
        // The amount is shown with a space and the tenge sign after it.
        assertEquals("1500 ₸", activity.findViewById<TextView>(R.id.tv_amount)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_history)!!.visibility)
    }

    @Test
    fun confirmScreenKeepsItsPaymentWhenRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // A second QrPayModel class from another package, named in full to tell it apart from the
        // imported one.
        val model = my.beeline.hub.data.models.beeline_pay.qr.QrPayModel(amount = "700", serviceName = "Bus 12")
        val confirm = QRConfirmFragment().also { it.qrPayModel = model }
        // commitNow attaches the fragment at once, so its view exists before the activity is
        // recreated.
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, confirm).commitNow()
        // Destroys and rebuilds the activity. The fragment manager restores the fragment, and
        // controller.get() then returns the new activity instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver still reads "Bus 12" in the rebuilt activity, so the model set before
        // recreation survives it.
        assertEquals("Bus 12", controller.get().findViewById<TextView>(R.id.tv_receiver)!!.text.toString())
    }
}
