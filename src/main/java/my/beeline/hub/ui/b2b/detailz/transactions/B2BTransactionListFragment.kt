/*
 * Shows a list of B2B transactions for the category ID and period passed in the arguments, with a
 * switch that hides empty entries. onCreate registers the contacts-permission launcher, and
 * onViewCreated starts the view model, then wires the adapter and the observers. A successful
 * details response goes back into the view model through handleB2BDetailsResponse. The view model
 * then publishes showTransactions, which the adapter renders. The launcher must exist before any
 * permission request, so onCreate has to run before askForPermission.
 */
package my.beeline.hub.ui.b2b.detailz.transactions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import my.beeline.hub.analytics.DetailsDetailingAnalytics
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentTransactionListB2bBinding
import my.beeline.hub.ui.b2b.detailz.transactions.viewholders.factory.DetailzTransactionViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class B2BTransactionListFragment : BaseFragment() {

    private var mBinding by autoCleaned<FragmentTransactionListB2bBinding>()
    val viewModel: B2BTransactionListViewModel by viewModel()
    private val preferences: Preferences by inject()
    private val analytics: DetailsDetailingAnalytics by inject()
    private var adapter: DisplayAdapter? = null

    /**
     * Assigned in onCreate and read by askForPermission.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Shows the rationale dialog only when READ_CONTACTS is not yet granted. If it is already
     * granted, nothing is launched and onAddReadContactsPermission is not called from here.
     */
    private fun askForPermission() {
        // When the fragment is detached there is no context, so nothing is asked.
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_CONTACTS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionDialogFactory.getPermissionDialog(
                requestPermissionLauncher,
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here, before the fragment starts, as AndroidX requires. A grant
        // goes to onAddReadContactsPermission, and a denial goes to handleDenyContactPermission.
        // After a denial, a false rationale flag usually means the user chose not to be asked
        // again.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) viewModel.onAddReadContactsPermission()
                else viewModel.handleDenyContactPermission(shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTransactionListB2bBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the category ID is null and the period is 0L.
        val categoryId = arguments?.getString("CATEGORY_ID")
        val fav = arguments?.getLong("PERIOD") ?: 0L
        viewModel.init(fav, categoryId)

        mBinding.scHideFree.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setHideEmpty(isChecked)
        }
        // Starts with an empty list; rows arrive only through showTransactions.
        adapter = DisplayAdapter(
            mBinding.rvTransactions,
            DetailzTransactionViewHolderFactory(),
            ArrayList()
        )

        mBinding.rvTransactions.adapter = adapter
        // Only SUCCESS with non-null data is forwarded; loading and error states change nothing
        // here.
        viewModel.resourceB2BDetails.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { viewModel.handleB2BDetailsResponse(it) }
                }
                else -> Unit
            }
        }

        viewModel.hideButtonVisibility.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the switch's layout space, so the list does not shift when it hides.
            mBinding.scHideFree.visibility =
                if (it) View.VISIBLE else View.INVISIBLE
        }

        viewModel.showTransactions.observe(viewLifecycleOwner) {
            // The emitted list is copied into a new mutable list before it reaches the adapter.
            adapter?.update(it.toMutableList())
        }
        // Every emission calls askForPermission, which does nothing if the permission is already
        // granted.
        viewModel.requestContactPermission.observe(viewLifecycleOwner) {
            askForPermission()
        }
        // Reports the screen with the isFttb flag from preferences.
        analytics.reportCurrentScreen(preferences.isFttb)
    }

}
