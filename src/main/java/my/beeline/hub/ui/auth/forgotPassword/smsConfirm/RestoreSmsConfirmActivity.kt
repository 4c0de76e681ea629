/*
 * Shows the SMS-code confirmation step of a restore flow. It sets the localized "sms_code" toolbar
 * title, then copies the account and phone extras into the arguments of a new SmsConfirmFragment.
 */
package my.beeline.hub.ui.auth.forgotPassword.smsConfirm

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.auth4.SmsConfirmFragment

class RestoreSmsConfirmActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("sms_code"))
        // On recreation no new fragment is built or added here.
        if (savedInstanceState == null) {
            val account = intent.getStringExtra("INTENT_SMS_CONFIRM_ACCOUNT")
            val phone = intent.getStringExtra("INTENT_SMS_CONFIRM_PHONE")
            addFragment(
                SmsConfirmFragment().apply {
                    arguments = Bundle().apply {
                        putString("PARAM_SMS_CONFIRM_ACCOUNT", account)
                        putString("PARAM_SMS_CONFIRM_PHONE", phone)
                    }
                },
                savedInstanceState
            )
        }
    }
}
