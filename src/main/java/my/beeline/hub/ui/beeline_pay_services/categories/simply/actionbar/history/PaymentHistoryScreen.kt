/*
 * Maps the payment history navigation screen to an activity, leaving intent construction to
 * PaymentHistoryActivity.getIntent.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history

import android.content.Context
import android.content.Intent

import my.beeline.hub.navigation.Screen

class PaymentHistoryScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent {
        return PaymentHistoryActivity.getIntent(context)
    }
}
