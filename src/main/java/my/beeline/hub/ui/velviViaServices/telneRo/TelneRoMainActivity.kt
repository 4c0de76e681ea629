/*
 * Shows the pay-services title and adds one main fragment, with its currentPage set from the int
 * extra "pagePosition" or 0 when that extra is missing.
 */
package my.beeline.hub.ui.velviViaServices.telneRo

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.beeline_pay_services.happy_star.TelneRoFragmentMainFragment
import my.beeline.hub.R

/**
 * Hosts a TelneRoMainFragment opened on the page passed in the "pagePosition" extra.
 */
class TelneRoMainActivity: BaseActivity2() {

    companion object {
        const val defaultPosition = 0
    }

    /**
     * The fragment is built with the activity, so each recreation makes a new instance.
     */
    private val pagerState =
        TelneRoFragmentMainFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.pay_services_title)
        val viewPagePosition = intent.getIntExtra("pagePosition", defaultPosition)
        // currentPage is set before the fragment is handed to addFragment.
        addFragment(pagerState.apply { currentPage = viewPagePosition }, savedInstanceState)
    }
}
