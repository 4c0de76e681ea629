/*
 * Shows the result of a payment from the ServiceFormData assigned to `data` before the view is
 * created: success or error layouts, an instruction message and a read-only list of dynamic
 * fields. Button clicks go to the view model. The view model answers through LiveData, which the
 * fragment observes to close the activity, open payment history, ask for the storage permission or
 * open a PDF. A receipt download starts when `_initLoading` is posted. It then moves through the
 * `resourceGetPdf` loading, success and error states, and `viewModel.load`, and ends with
 * `openFile`. Analytics record the status shown, the receipt outcome and how the screen was left.
 */
package my.beeline.hub.ui.beeline_pay_services.status.custom

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import my.beeline.hub.ui.common.base.handleException
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import java.io.File

import my.beeline.hub.analytics.ServiceStatusDorteDorAnalytics
import my.beeline.hub.core.common.utils.filterPermissions
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentCustomServiceStatusDortedorBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.service.DorteDorDynamicDisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history.PaymentHistoryActivity
import my.beeline.hub.utils.Event


import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomServiceStatusVelviViaFragment : BaseFragment() {
    /**
     * Assigned in onCreate because activity-result launchers must be registered before the
     * fragment reaches the started state.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    private val binding by viewBinding(FragmentCustomServiceStatusDortedorBinding::bind)
    private val viewModel by viewModel<CustomServiceStatusVelviViaViewModel>()
    private val analytics: ServiceStatusDorteDorAnalytics by inject()
    private val packageInfoService: PackageInfoService by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Must be set before onViewCreated runs. If it stays null, no layout visibility is set, no
     * click listeners are attached and no status is reported. Closing the screen then logs an
     * error exit.
     */
    var data: ServiceFormData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_service_status_dortedor, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the close item does not appear.
        setHasOptionsMenu(true)
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                // A granted permission starts the same load as the already-granted path in
                // askForPermission.
                if (isGranted) {
                    viewModel._initLoading.postValue(Event(Unit))
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sim2sim_status, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for the close item after starting MainActivity as a new task. Any other item
     * falls through to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_close) {
            startActivity(MainActivity.getIntentNewTask(requireContext()))

            // A missing result is logged the same way as a failed one: both call onErrorExit.
            when {
                data != null -> {
                    when {
                        data!!.status -> {
                            analytics.onSuccessExit()
                        }
                        else -> {
                            analytics.onErrorExit()
                        }
                    }
                }
                else -> {
                    analytics.onErrorExit()
                }
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status decides which views are visible. True shows linearLayout and
        // constraintLayout. False shows errorLinearLayout and the return button instead.
        data?.let {
            binding.linearLayout.isVisible = it.status
            binding.errorLinearLayout.isVisible = !it.status
            binding.btnReturn.isVisible = !it.status
            binding.constraintLayout.isVisible = it.status

            // An empty message keeps whatever instruction text the layout already has.
            if (it.message.isNotEmpty()) {
                binding.tvInstruction.text = it.message
            }


            // The three click listeners are attached only when data is present.
            binding.btnReturn.setOnClickListener { viewModel.onReturnClick() }
            binding.cardCheck.setOnClickListener { viewModel.onCheckDownloadClick() }
            binding.cardHistory.setOnClickListener { viewModel.onHistoryClick() }
        }

        // This block runs on every view creation, so a recreated view reports the status to
        // analytics again.
        data?.let { responseResponse ->
            viewModel.setResult(responseResponse.status, responseResponse.transactionId)

            // Operator 726 is reported as a SIM-to-IBAN transfer
            if (responseResponse.operatorModel.id == "726") {
                analytics.onSim2IbanStatus(responseResponse.status)
            } else {
                analytics.onServiceStatus(responseResponse.status)
            }
        }

        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is added again when the view is recreated.
        viewModel.closeCurrentActivity.observe(viewLifecycleOwner) {
            closeActivityWithResultCode(CustomServiceStatusVelviViaActivity.defaultCode)
        }
        // Payment history replaces this screen: the activity finishes right after starting it.
        viewModel.goToHistoryPage.observe(viewLifecycleOwner) {
            startActivity(PaymentHistoryActivity.getIntent(requireContext()))
            activity?.finish()
        }
        viewModel.checkWritePermission.observe(viewLifecycleOwner) {
            askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // getContentIfNotHandled lets each path be opened at most once, even if the LiveData sends
        // the same event again after re-observation.
        viewModel.openFile.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { path -> openPdf(path) }
        }

        // While loading, the history and check cards are disabled so no second download or
        // navigation can start. A SUCCESS with null data hides the progress and logs success, but
        // loads nothing.
        viewModel.resourceGetPdf.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    progressShowing(true)
                }
                Status.SUCCESS -> {
                    progressShowing(false)
                    analytics.onDownloadReceiptSuccess()
                    val responseBody = it.data
                    if (responseBody != null) {
                        viewModel.load(responseBody)
                    }
                }
                Status.ERROR -> {
                    progressShowing(false)
                    exceptionHandler.handleException(it, requireContext())
                    analytics.onDownloadReceiptError()
                }
            }
        }

        viewModel.onErrorWithType.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { type -> exceptionHandler.handleErrorType(requireContext(), type) }
        }

        // The list is configured only when dynamicFields is non-null. Nested scrolling is turned
        // off so the list scrolls with its parent instead of on its own.
        data?.dynamicFields?.let { dynamicFields ->
            binding.recyclerView.apply {
                isNestedScrollingEnabled = false
                layoutManager =
                    LinearLayoutManager(this@CustomServiceStatusVelviViaFragment.context, LinearLayoutManager.VERTICAL, false)
                // Swallows all touches so the list is display-only
                addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent,
                    ): Boolean {
                        // Returning true intercepts every touch, so the items never receive clicks
                        // or scrolls.
                        return true
                    }
                })
                adapter = DorteDorDynamicDisplayAdapter(dynamicFields)
            }
        }
    }

    /**
     * A non-empty result from filterPermissions shows the permission dialog. An empty result posts
     * the load event straight away, the same event the launcher callback posts on a grant.
     */
    private fun askForPermission(permission: String) {
        val permissions = requireContext().filterPermissions(permission)
        if (context != null) {
            if (permissions.isNotEmpty()) {
                PermissionDialogFactory.getPermissionDialog(requireActivity(), permission)
                    .show(childFragmentManager, null)
            } else {
                viewModel._initLoading.postValue(Event(Unit))
            }
        }
    }

    /**
     * Sends an empty Intent with the given result code back to the caller, then finishes the
     * activity.
     */
    private fun closeActivityWithResultCode(resultCode: Int) {
        val intent = Intent()
        activity?.setResult(resultCode, intent)
        activity?.finish()
    }

    /**
     * The file is shared through FileProvider with the authority packageName + ".provider", and
     * read permission is granted to the viewer. The toast appears before any viewer is looked up.
     * If no app resolves the intent, nothing opens and no error is shown.
     */
    private fun openPdf(path: String) {
        try {
            val file = File(path)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context?.let { ctx ->
                Toast.makeText(ctx, getString(R.string.check_saved_in_downloads_success), Toast.LENGTH_LONG).show()
                intent.setDataAndType(
                    FileProvider.getUriForFile(ctx, packageInfoService.packageName + ".provider", file),
                    "application/pdf"
                )
                if (intent.resolveActivity(ctx.packageManager) != null) {
                    ctx.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            exceptionHandler.handleErrorType(requireContext())
        }
    }

    /**
     * Keeps the cards disabled while the progress overlay is visible, and enables them again when
     * it hides.
     */
    private fun progressShowing(show: Boolean) {
        binding.progressFrameLayout.isVisible = show
        binding.cardHistory.isEnabled = !show
        binding.cardCheck.isEnabled = !show
    }
}
