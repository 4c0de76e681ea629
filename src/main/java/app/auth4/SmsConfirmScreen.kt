/*
 * Describes a navigation screen that opens an SMS confirmation fragment and passes the account and
 * contact number to it as fragment arguments.
 */
package app.auth4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class SmsConfirmScreen(val account: String, val contactNumber: String) :
    Screen {

    override fun createIntent(context: Context): Intent? {

        // Builds no intent of its own and defers to the Screen default.
        return super.createIntent(context)
    }

    override fun getScreenName() = SmsConfirmScreen::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment {

        return SmsConfirmFragment().apply {

            val bundle = Bundle().apply {

                // The argument keys are literal strings, so anything reading these arguments must
                // use the same spellings.
                putString("ARGS_ACCOUNT", account)
                putString("ARGS_CONTACT_NUMBER_FOR_AUTH", contactNumber)
                // Set to true for every fragment this screen creates.
                putBoolean("ARGS_IS_FWA", true)
            }

            arguments = bundle
        }
    }
}
