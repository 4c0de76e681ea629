/*
 * Hosts the balance exchange screen and asks ExchangeViewModel to load "EXCHANGE" info. It opens
 * the exchange info screen when the view model emits an open event, or when the toolbar info
 * button is tapped, which logs an analytics event first. It shows ExchangeFragment set to the
 * opposite of the balance type passed in the intent.
 */
package my.beeline.hub.ui.balance_exchange

import android.os.Bundle
import app.mobile.core.analytics.InfoViewModel
import app.mobile.core.navigation.InfoScreen
import my.beeline.hub.navigation.Router
import exchange.ui.ExchangeViewModel
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import app.mobile.core.ui.exchange.ExchangeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrariLiaActivity : BaseFragmentHostActivity() {

    private val infoViewModel: InfoViewModel by inject()
    private val router: Router by inject()
    private val exchangeViewModel: ExchangeViewModel by viewModel()
    private val exchangeFragment = ExchangeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exchangeViewModel.loadInfo("EXCHANGE")
        // Consumes the event and opens the exchange info screen
        exchangeViewModel.openInfoEvent.observe(this, {
            if (it.getContentIfNotHandled() != null) {
                router.navigateTo(InfoScreen(type = "EXCHANGE"))
            }
        })
        val balanceType = intent.getStringExtra(getBalanceTypeKey())
        showInfoButton()

        getToolbarBinding().infoButton.setOnClickListener {
            infoViewModel.logEvent("exchange_more_info_click", Bundle())
            router.navigateTo(InfoScreen(type = "EXCHANGE"))
        }

        // "internet" maps to "calls". Anything else, including a missing extra (null), maps to
        // "internet".
        val targetExchangeType =  if ("internet" == balanceType)
            "calls"
        else
            "internet"

        setToolbarTitle(localizer.get("exchange"))
        // Set before showFragment so the fragment already has its type when it is shown.
        exchangeFragment.exchangeType = targetExchangeType
        showFragment(exchangeFragment)
    }

    companion object {

        /**
         * Callers use this key when putting the balance type extra, so it matches what onCreate
         * reads.
         */
        @JvmStatic
        fun getBalanceTypeKey(): String = "INTENT_BALANCE_TYPE"
    }
}
