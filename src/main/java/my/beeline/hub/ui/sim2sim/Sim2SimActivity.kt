/*
 * Hosts the phone-to-phone payment screen, which can be prefilled from a repeat-payment model, and
 * adds a menu shortcut to the QR screen. getIntent stores the model under "INTENT_REPEAT_PAYMENT",
 * and onCreate reads it back, possibly as null, and gives it to the fragment before the fragment
 * is added. Both leaving by back and opening the QR screen are reported to the injected analytics.
 */
package my.beeline.hub.ui.sim2sim

import android.content.Context
import app.screens3.CustomEventAnalytics
import my.beeline.hub.analytics.Sim2SimMetricEnums as Sim2SimEvent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.ui.qr.myqr.MyQRActivity
import org.koin.android.ext.android.inject
import payment.transfer.PhonePaymentFragment

class Sim2SimActivity : BaseActivity2() {

    /**
     * Made together with the activity, so a recreated activity starts with a fresh instance.
     */
    private val fragment = PhonePaymentFragment()

    private val viewModel: CustomEventAnalytics by inject()

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit event is sent after the default back handling has run.
        viewModel.trackEvent(Sim2SimEvent.MAIN_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sim2sim)
        // Null when the activity was started without a model to repeat, as getIntent allows.
        val repeatModel = intent.getParcelableExtra<PaymentRepeatModel>("INTENT_REPEAT_PAYMENT")
        fragment.repeatModel = repeatModel
        addFragment(fragment, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sim2sim, menu)
        // If the menu has no QR item, the menu is shown unchanged.
        val item: MenuItem = menu.findItem(R.id.action_myqr) ?: return true
        // Drops the alpha byte of the ARGB colour so it can be used as an HTML colour
        val color = Integer.toHexString(ContextCompat.getColor(this, R.color.menuIcon)).substring(2)
        // For an opaque colour 0xFF112233 the hex string is "ff112233", so the title becomes <font
        // color='#112233'>title</font>.
        val s = "<font color='#$color'>" + item.title + "</font>"
        // The mode-taking overload exists only from Android N, so older versions use the
        // one-argument form.
        item.title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(s)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == R.id.action_myqr) {
                startActivity(Intent(this, MyQRActivity::class.java))
                viewModel.trackEvent(Sim2SimEvent.MY_QR.id, emptyMap())
                true
            } else super.onOptionsItemSelected(item)

    companion object {
        fun getIntent(context: Context, repeatItem: PaymentRepeatModel?): Intent =
            Intent(context, Sim2SimActivity::class.java).putExtra("INTENT_REPEAT_PAYMENT", repeatItem)
    }
}
