/*
 * Hosts the balance transfer fragment under a titled toolbar that has a details button. onCreate
 * passes the INTENT_RECEIVER extra to the fragment as an argument, posts a story event unless the
 * traffic transfer story is already watched, and routes view model actions through ActionObserver.
 * Preferences and the Router resolve lazily from the Koin scope, and the view model resolves
 * against this activity's ViewModelStore.
 */
package my.beeline.hub.ui.balancetransfer

import messenger.root2.RootActionLambda
import android.os.Bundle
import app.balancetransfer.BalanceTransferFragment
import app.ui.base.BaseActivity2
import my.beeline.hub.utils.Event
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import app.transfer.ui.ActionObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.ui.balance_transfer.BalanceTransferViewModel

@Deprecated("")
@OptIn(KoinInternalApi::class)
class BalanceTransferActivity : BaseActivity2() {

    val preferencesLazy: Lazy<Preferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(Preferences::class, null, null)
    }

    val dependencyLazy: Lazy<Router> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(Router::class, null, null)
    }

    @OptIn(KoinInternalApi::class)
    private val viewModelLazy: Lazy<BalanceTransferViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            vmClass = BalanceTransferViewModel::class,
            viewModelStore = this.viewModelStore,
            extras = this.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    private val balanceTransferFragment: BalanceTransferFragment = BalanceTransferFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle().apply {
            putString("INTENT_RECEIVER", intent.getStringExtra("INTENT_RECEIVER"))
        }
        balanceTransferFragment.arguments = bundle

        val vm = viewModelLazy.value
        // This check runs on every onCreate, so the event is posted again each time until the
        // story is marked watched. postValue queues the value for the main thread.
        if (!vm.storyPreferences.isStoryWatched("TRAFFIC_TRANSFER"))
            vm.showStoryEvent.postValue(Event(Unit))

        // The view model was already created above, so this read returns the same instance.
        viewModelLazy.value.actions.observe(this, ActionObserver(2, this))

        showToolbarDetailsButton()
        // The lambda runs only when details is clicked, not at this point.
        onDetailsClick { RootActionLambda(14, this).invoke() }

        setToolbarTitle(localizationManager.getString("balance_transfer_title"))
        addFragment(balanceTransferFragment, savedInstanceState)
    }
}
