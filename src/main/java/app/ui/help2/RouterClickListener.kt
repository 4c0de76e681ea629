/*
 * Dispatches a click by the integer now to one of three fragments, and each branch casts router to
 * the type it expects, so passing a mismatched fragment throws ClassCastException. Value 0 acts on
 * a route-configuration fragment, 1 forwards the view to a payment amount handler, and any other
 * value dismisses a filter dialog.
 */
package app.ui.help2

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.help.RouterConfigurationScreen
import my.beeline.hub.ui.auth.forgotPassword.router.ForgotPasswordRoute
import my.beeline.hub.ui.auth.forgotPassword.router.RouterConfigurationFragment
import my.beeline.selfservice.ui.buynumber.numbers.filter.CategoriesFilterBottomDialog
import payment.transfer.PhonePaymentFragment

class RouterClickListener(val now: Int, val router: Fragment) : View.OnClickListener {

    override fun onClick(v: View) {
        when (now) {
            0 -> {
                val fragment = router as RouterConfigurationFragment
                when (fragment.status) {
                    ForgotPasswordRoute.NewPassword.INSTANCE -> {
                        // activity is null when the fragment is detached, and then nothing is
                        // finished.
                        fragment.activity?.finish()
                    }

                    ForgotPasswordRoute.EnterCode.INSTANCE -> {
                        val routerService = fragment.router
                        routerService.navigateTo(RouterConfigurationScreen())
                    }

                    else -> Unit // Do nothing
                }
            }

            1 -> (router as PhonePaymentFragment).onAmountChipClicked(v)
            else -> (router as CategoriesFilterBottomDialog).dismiss()
        }
    }
}
