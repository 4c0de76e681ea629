/*
 * Hosts RestoreSmsConfirmFragment under a toolbar titled with the localized sms_code string, and
 * passes it the account and phone number from the launching intent. getIntent stores them under
 * INTENT_SMS_CONFIRM_ keys, and onCreate copies them into the fragment's PARAM_SMS_CONFIRM_
 * arguments.
 */
package my.beeline.hub.ui.auth.forgot_password.sms_confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import my.beeline.hub.ui.common.base.BaseActivity

class RestoreSmsConfirmActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("sms_code"))

        // The fragment is built and added only on a first start; when savedInstanceState is
        // non-null, this onCreate adds no fragment.
        if (savedInstanceState == null) {
            // These reads have no orEmpty, unlike those in the restore activities, so a missing
            // extra puts null into the fragment's arguments.
            val account = intent.getStringExtra("INTENT_SMS_CONFIRM_ACCOUNT")
            val phone = intent.getStringExtra("INTENT_SMS_CONFIRM_PHONE")

            val fragment = RestoreSmsConfirmFragment().apply {
                arguments = bundleOf(
                    "PARAM_SMS_CONFIRM_ACCOUNT" to account,
                    "PARAM_SMS_CONFIRM_PHONE" to phone
                )
            }

            addFragment(fragment, savedInstanceState)
        }
    }

    companion object {
        fun getIntent(context: Context, account: String, phone: String): Intent =
            Intent(context, RestoreSmsConfirmActivity::class.java)
                .putExtra("INTENT_SMS_CONFIRM_ACCOUNT", account)
                .putExtra("INTENT_SMS_CONFIRM_PHONE", phone)
    }
}
