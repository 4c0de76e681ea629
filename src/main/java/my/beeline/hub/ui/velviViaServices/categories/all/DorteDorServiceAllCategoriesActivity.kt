/*
 * Hosts a CategoriesFragment under a toolbar titled with the payment-services string. It reports a
 * CATEGORY_EXIT event, with no parameters, through the injected analytics object each time back is
 * pressed.
 */
package my.beeline.hub.ui.velviViaServices.categories.all

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import dortedor.services.CategoriesFragment
import my.beeline.hub.analytics.DorteDorGenericAnalytics as PaymentsCategoryScreen
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent

class DorteDorServiceAllCategoriesActivity : BaseActivity2() {

    private val thisScreenModel: PaymentsCategoryScreen by inject()
    private val fragmentHolder: CategoriesFragment = CategoriesFragment()

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed() has already begun closing the screen, so the event is
        // sent on the way out.
        thisScreenModel.reportEvent(PaymentsEvent.CATEGORY_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.title_payment_services))
        addFragment(fragmentHolder, savedInstanceState)
    }
}
