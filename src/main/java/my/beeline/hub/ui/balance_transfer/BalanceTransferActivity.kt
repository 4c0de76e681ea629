/*
 * Opens the balance transfer screen, which hosts BalanceTransferFragment and hands it the receiver
 * taken from the launching intent. On creation it asks TutorialViewModel about the
 * "TRAFFIC_TRANSFER" story and starts StoryScreen when showStory emits. The toolbar details button
 * uses the injected Router to open a deeplink screen with the transfer details URL read from the
 * injected Preferences. The fragment's arguments are set before addFragment, so the fragment has
 * them when it is added.
 */
package my.beeline.hub.ui.balance_transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import app.balancetransfer.BalanceTransferFragment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.ui.tutorial.TutorialViewModel
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceTransferActivity : BaseActivity2() {

    internal val preferences: Preferences by inject()
    internal val router: Router by inject()

    private val tutorialViewModel by viewModel<TutorialViewModel>()
    private val fragment = BalanceTransferFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copies the receiver extra into the fragment's arguments under the same key. If the
        // caller passed null or left the extra out, the fragment receives a null receiver.
        val bundle = Bundle()
        bundle.putString("INTENT_RECEIVER", intent.getStringExtra("INTENT_RECEIVER"))
        fragment.arguments = bundle

        // The transfer story opens once, while it is still unwatched
        tutorialViewModel.checkWatchedTutorial("TRAFFIC_TRANSFER")
        tutorialViewModel.showStory.observe(this) {
            if (it.getContentIfNotHandled() != null) startActivity(StoryScreen(storyCategoryType = "TRAFFIC_TRANSFER").getActivityIntent(this))
        }

        showToolbarDetailsButton()
        onDetailsClick {
            // A missing dashboard or dataTransfer passes a null URL to the deeplink screen.
            router.navigateTo(RootDeeplinkScreen(preferences.dashboard?.dataTransfer?.detailsUrl, null))
        }
        setToolbarTitle(localizationManager.getString("balance_transfer_title"))
        addFragment(fragment, savedInstanceState)
    }

    companion object {
        /**
         * The receiver may be null. BalanceTransferActivity then passes a null receiver on to its
         * fragment.
         */
        fun getIntent(context: Context, receiver: String?): Intent =
            Intent(context, BalanceTransferActivity::class.java).putExtra("INTENT_RECEIVER", receiver)
    }
}
