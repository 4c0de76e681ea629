/*
 * Hosts the all-categories payment controller under the "payment for services" toolbar title. Back
 * presses are routed through the injected AppNavigator rather than the default activity back
 * handling.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.v2.all

import android.os.Bundle
import my.beeline.hub.navigation.AppNavigator
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import app.client.main.ui.payments.categories.latest.all.AllCategoriesController
import kz.brivarix.odp.R
import org.koin.android.ext.android.inject

class DorteDorServiceAllCategoriesActivity: BaseFragmentHostActivity() {
    override fun onBackPressed() {
        // On each press, the host navigation steps back and the router then exits.
        // super.onBackPressed is never called.
        navigation.back()
        router.exit()
    }

    private val categoriesController = AllCategoriesController()
    private val router: AppNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.payment_for_services))
        initController(categoriesController)
    }
}
