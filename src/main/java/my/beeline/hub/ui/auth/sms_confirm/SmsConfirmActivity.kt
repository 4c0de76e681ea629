/*
 * Hosts SmsConfirmFragment under the localized "sms_code" title and hands it the phone number from
 * the INTENT_SMS_CONFIRM_PHONE extra. The fragment is created only on first launch, not on
 * recreation.
 */
package my.beeline.hub.ui.auth.sms_confirm

import android.os.Bundle
import app.auth4.SmsConfirmFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity

class SmsConfirmActivity : BaseFragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizer.get("sms_code"))
        if (savedInstanceState == null) {
            val fragment = SmsConfirmFragment()
            fragment.phoneNumber = intent.getStringExtra("INTENT_SMS_CONFIRM_PHONE")
            showFragment(fragment)
        }
    }
}
