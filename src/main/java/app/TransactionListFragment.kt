/*
 * Sets up a screen that lists items for a category and a period. The fragment arguments seed the
 * view model, then the layout's switch and list are wired up. Four view model streams are observed
 * through the view lifecycle owner. A permission launcher is registered in onCreate, and its
 * callback re-posts the current period once permission is granted. Finally, the store's navigator
 * opens a screen chosen from preferences.
 */
package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.bridge.ResultInvoker
import app.callbacks.DispatchingFunction
import my.beeline.hub.databinding.FragmentTransactionListB2bBinding
import app.display.DisplayAdapter
import app.di.modules.ViewEventHandler
import items.ItemViewFactory
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import app.callbacks2.CallbackRouter
import app.screens3.DetailsFttbScreen

class TransactionListFragment : Fragment() {

    private var mBinding: FragmentTransactionListB2bBinding by observeLifecycle()
    lateinit var launcher: ActivityResultLauncher<String>

    val viewModel: B2BDetailsViewModel by viewModel()
    var adapter: DisplayAdapter? = null

    private val preferences: Preferences by inject()
    private val transactionsStore by inject<DetailsFttbScreen>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started, so moving
        // this later, for example into onViewCreated after a restart, would throw.
        launcher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentTransactionListB2bBinding.inflate(inflater, container, false)
            .also {
                mBinding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryId = arguments?.getString("CATEGORY_ID")
        // getLong already returns 0 for a missing key, so the elvis only covers the case where
        // arguments is null; either way the period starts at 0L.
        val initialPeriod = arguments?.getLong("PERIOD") ?: 0L

        viewModel.apply {
            selectedId = categoryId
            checkedAt = initialPeriod
            // postValue delivers on the main thread later, so observers receive this initial
            // false-flagged event after the view is set up rather than synchronously here.
            checkedResult.postValue(Event(Pair(false, initialPeriod)))
        }

        mBinding.toggleSwitch.setOnCheckedChangeListener(ToggleCheckedListener(this))

        // The adapter starts with an empty mutable list and is kept in the public field as well as
        // being set on the RecyclerView.
        adapter = DisplayAdapter(mBinding.recyclerView, ItemViewFactory(25), mutableListOf()).also {
            mBinding.recyclerView.adapter = it
        }

        viewLifecycleOwner.apply {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so recreating the view while the fragment survives does not stack
            // duplicate observers.
            viewModel.checkedState.observe(this, Observer(DispatchingFunction(13, this@TransactionListFragment)))
            viewModel.isLoadingLiveData.observe(this, Observer(ResultInvoker(11, this@TransactionListFragment)))
            viewModel.itemsLiveData.observe(this, Observer(ViewEventHandler(9, this@TransactionListFragment)))
            viewModel.screenStateLiveData.observe(this, Observer(CallbackRouter(7, this@TransactionListFragment)))
        }

        // Picks the screen matching the subscriber type
        transactionsStore.apply {
            val newState = if (preferences.isFttb) {
                fttbScreen
            } else {
                mobileScreen
            }
            navigator.open(newState)
        }
    }
}
