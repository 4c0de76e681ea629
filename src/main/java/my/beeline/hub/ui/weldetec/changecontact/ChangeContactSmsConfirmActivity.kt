/*
 * Hosts SmsConfirmFragment to confirm a contact change: getIntent stores the account and the new
 * contact number as extras, and onCreate copies them into the fragment's arguments under the
 * fragment's own key names, with the FWA flag fixed to false.
 */
package my.beeline.hub.ui.weldetec.changecontact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.auth.sms_confirm.SmsConfirmFragment

class ChangeContactSmsConfirmActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either extra may be null, because getIntent accepts nullable values; a null is put into
        // the fragment bundle as it is.
        val contactNumberForChange =  intent.getStringExtra(ARGS_CONTACT_NUMBER)
        val account =  intent.getStringExtra(ARGS_CONTACT)

        supportActionBar?.hide()

        addFragment(SmsConfirmFragment().apply {
            arguments = bundleOf(
                "ARGS_ACCOUNT" to account,
                "ARGS_CONTACT_NUMBER_FOR_CHANGE" to contactNumberForChange,
                "ARGS_IS_FWA" to false
            )
        }, savedInstanceState)

    }

    companion object {
        fun getIntent(context: Context, account: String?, contactNumber: String?): Intent =
            Intent(context, ChangeContactSmsConfirmActivity::class.java)
                .putExtra(ARGS_CONTACT, account)
                .putExtra(ARGS_CONTACT_NUMBER, contactNumber)

        private const val ARGS_CONTACT_NUMBER = "ARGS_CONTACT_NUMBER"
        private const val ARGS_CONTACT = "ARGS_CONTACT"
    }
}
