/*
 * Shows the outcome of a QR payment: onCreate reads the QrPayModel from its intent, picks a
 * success or error title from its status flag, gives the model to the fragment and then adds the
 * fragment.
 */
package my.beeline.hub.ui.qr.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.qr.QrPayModel

class QrStatusActivity : BaseActivity2() {

    val fragment = QrStatusFragment()

    companion object {
        const val INTENT_QR_DATA = "INTENT_QR_DATA"
        const val DEFAULT_VALUE = 0
    }

    object IntentFactory {

        /**
         * Stores the model under INTENT_QR_DATA, the key onCreate reads back. onCreate throws a
         * NullPointerException through !! if that extra is missing.
         */
        fun createIntent(context: Context, qrModelData: QrPayModel) =
            Intent(context, QrStatusActivity::class.java).apply {
                putExtra(INTENT_QR_DATA, qrModelData)
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(2001, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<QrPayModel>(INTENT_QR_DATA)!!.run {
            if (status) {
                setTitle(R.string.qr_top_up_status_account_title)
            } else {
                setTitle(R.string.qr_top_up_error_title)
            }
            // The model is set on the fragment before addFragment is called.
            fragment.qrPayModel = this
        }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
        }
        addFragment(fragment, savedInstanceState)
    }
}
