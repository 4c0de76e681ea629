/*
 * Hosts the exchange screen, with all setup done in onCreate. It asks the tutorial view model
 * whether to show the "EXCHANGE" story and navigates to it on an unhandled event. It also wires
 * the toolbar details button to a deeplink screen, and adds a BrariLiaFragment whose balanceType
 * is the opposite of the type passed in the intent.
 */
package my.beeline.hub.balance_exchange

import android.os.Bundle
import my.beeline.hub.analytics.ExchangeAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.ui.common.base.BaseDetailActivity
import my.beeline.hub.ui.tutorial.TutorialViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrariLiaActivity : BaseDetailActivity() {

    private val exchangeAnalytics: ExchangeAnalytics by inject()
    private val tutorialViewModel: TutorialViewModel by viewModel()
    /**
     * The fragment is created with the activity, and balanceType is set on it in onCreate before
     * addFragment runs.
     */
    private val brariLiaFragment = BrariLiaFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()

        tutorialViewModel.run {
            checkWatchedTutorial("EXCHANGE")
            showStory.observe(this@BrariLiaActivity) {
                // Navigates only while the event still carries content that has not been handled.
                if (it.getContentIfNotHandled() != null) {
                    router.navigateTo(StoryScreen(storyCategoryType = "EXCHANGE"))
                }
            }
        }

        // Picks the target type: "internet" gives classTo "calls", while null or any other value,
        // for example "calls", gives "internet".
        val classFrom = intent.getStringExtra("INTENT_BALANCE_TYPE")

        showToolbarDetailsBtn()
        binding.detailsTv.setOnClickListener {
            exchangeAnalytics.moreDetailsClick()
            // A missing dashboard or exchange block passes a null URL to the deeplink screen.
            startActivity(RootDeeplinkScreen(get<Preferences>().dashboard?.brariLia?.detailsUrl, null).createIntent(this))
        }

        // Exchange goes from the given balance type to the other one
        val classTo = when (classFrom) {
            "internet" -> "calls"
            else -> "internet"
        }

        setToolbarTitle(localizationManager.getString("exchange"))

        brariLiaFragment.apply {
            balanceType = classTo
        }

        addFragment(brariLiaFragment, savedInstanceState)
    }

    companion object
}
