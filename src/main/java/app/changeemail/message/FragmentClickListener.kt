/*
 * One click listener that chooses its action from an integer type and applies it to the fragment
 * passed at construction. Each branch casts that fragment to a specific class, so a mismatched
 * type and fragment throws ClassCastException on click. Type 0 replaces the navigation root with
 * the main UI screen supplied by the analytics tracker. Type 1 works on an r_2 instance. Type 2
 * opens WebActivity with the login URL. Every other type forwards the clicked view to
 * PhonePaymentFragment.onAmountChipClicked.
 */
package app.changeemail.message

import android.view.View
import androidx.fragment.app.Fragment
import auth.unsupported.LoginUnsupportedFragment
import com.google.android.material.datepicker.r_2
import my.beeline.hub.ui.web.WebActivity
import payment.transfer.PhonePaymentFragment

/**
 * Click listener shared by several fragments; [type] selects the action performed on [fragment].
 */
class FragmentClickListener(
    private val type: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    companion object {

        /**
         * Values for type; any other value, for example 3, falls into the else branch.
         */
        const val TYPE_MAIN_MENU_BUTTON = 0
        const val TYPE_DATE_PICKER_TOGGLE = 1
        const val UNAVAILABLE_ERROR_LOGIN = 2
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_MAIN_MENU_BUTTON -> {
                val changeEmailMessageFragment = (fragment as ChangeEmailMessageFragment)

                changeEmailMessageFragment.navigator.newRootScreen(
                    changeEmailMessageFragment.analyticsTracker.provideMainUi()
                )
            }

            TYPE_DATE_PICKER_TOGGLE -> {
                val datePicker = (fragment as r_2)

                datePicker.A.isEnabled = datePicker.s().h1()
                datePicker.y.toggle()
                // Maps 1 to 0 and every other value to 1.
                datePicker.n = if (datePicker.n == 1) 0 else 1
                datePicker.w(datePicker.y)
                datePicker.v()
            }

            UNAVAILABLE_ERROR_LOGIN -> {
                val loginUnsupportedFragment = (fragment as LoginUnsupportedFragment)
                val context = loginUnsupportedFragment.context

                // Context is null while the fragment is detached, and then the click does nothing.
                if (context != null) {
                    loginUnsupportedFragment.startActivity(
                        WebActivity.IntentFactory.createIntentWithDefaults(
                            context,
                            "",
                            url = loginUnsupportedFragment.loginUrl
                        )
                    )
                }
            }

            else -> {
                val phonePaymentFragment = (fragment as PhonePaymentFragment)
                phonePaymentFragment.onAmountChipClicked(v)
            }
        }
    }
}
