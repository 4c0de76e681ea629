/*
 * Picks which contact-change screen to host from the launching intent: an intent from
 * getIntentForChangeWithoutOtp carries a contactNumber extra and opens the without-OTP fragment
 * with that number, while a plain getIntent opens ChangeContactInfoFragment.
 */
package my.beeline.hub.ui.weldetec.changecontact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.weldetec.changecontact.withoutOtp.ChangeContactInfoWithoutOtpFragment

class ChangeContactInfoActivity :  BaseActivity2() {
    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getStringExtra("contactNumber")?.let { contactNumber ->
            addFragment(ChangeContactInfoWithoutOtpFragment().apply {
                arguments = bundleOf(
                    "contactNumber" to contactNumber
                )
            }, savedInstanceState)
            // Returning here keeps the default fragment from also being added; an empty-string
            // extra still takes this branch, because only a null extra falls through.
            return
        }

        addFragment(ChangeContactInfoFragment(), savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, ChangeContactInfoActivity::class.java)

        /** The variant without OTP: the number travels under the "contactNumber" extra that onCreate reads. */
        fun getIntentForChangeWithoutOtp(context: Context, contactNumber: String): Intent =
            getIntent(context).putExtra("contactNumber", contactNumber)
    }
}
