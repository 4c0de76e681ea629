package my.beeline.hub.ui.balance_transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import common.Resource
import my.beeline.hub.ui.common.base.BaseActivity
import links.openDetailsUrl
import observers.TransferObserver
import my.beeline.hub.ui.balance_transfer.BalanceTransferViewModel
import app.balancetransfer.BalanceTransferFragment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceTransferActivity : BaseActivity() {

    private val preferences: Preferences by inject()
    private val router: Navigator by inject()

    private val viewModel by viewModel<BalanceTransferViewModel>()
    private val fragment = BalanceTransferFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must be set before addFragment so the fragment can read the receiver; a
        // missing extra is stored as null.
        val bundle = Bundle()
        bundle.putString("INTENT_RECEIVER", intent.getStringExtra("INTENT_RECEIVER"))
        fragment.arguments = bundle

        // Post a navigation event while the transfer story is still unwatched
        if (!viewModel.storyStorage.isStoryWatched("TRAFFIC_TRANSFER")) {
            viewModel.navigationEvents.postValue(Resource(Unit))
        }

        // Details events are observed for as long as this activity's lifecycle allows.
        viewModel.detailsEvents.observe(this, TransferObserver(1, this))

        showToolbarDetailsButton()
        onDetailsClick {
            // A missing dashboard or dataTransfer passes a null URL to openDetailsUrl.
            openDetailsUrl(preferences.dashboard?.dataTransfer?.detailsUrl, null, router)
        }
        setToolbarTitle(localizationManager.getString("balance_transfer_title"))
        addFragment(fragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, receiver: String?): Intent =
            Intent(context, BalanceTransferActivity::class.java).putExtra("INTENT_RECEIVER", receiver)
    }
}
