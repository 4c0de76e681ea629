/*
 * Shows the outcome screen of a finished payment, built from the ServiceFormData that must be
 * assigned to data before the view is created. onCreateView copies that data into the view model,
 * picks analytics and rating-dialog behaviour by service type, and adds a row for each extra form
 * field. Receipt download runs as a loop of view-model events: a permission request, then a posted
 * loading trigger, then PDF results handed back to the view model, then a file path the fragment
 * opens. The close menu item either restarts the main screen on success or returns result code
 * 2003 to the caller.
 */
package my.beeline.hub.ui.beeline_pay_services.status

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import my.beeline.hub.ui.common.base.handleException
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import my.beeline.hub.R
import my.beeline.hub.analytics.ServiceStatusDorteDorAnalytics
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.Sim2SimMetricEnums
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.core.permission.filterPermissions
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentServiceStatusDortedorBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history.PaymentHistoryActivity
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.sim2simMetrics

import okhttp3.ResponseBody

class ServiceStatusVelviViaFragment : BaseFragment() {
    private lateinit var binding: FragmentServiceStatusDortedorBinding
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Read in onCreateView and in onOptionsItemSelected; if it stays null the screen shows no
     * result and closing takes the failure path, since data?.status == true is then false.
     */
    var data: ServiceFormData? = null
    /**
     * Set only in onCreateView, then reused by openPdf and the close handler to choose between the
     * SIM2SIM analytics and the general analytics.
     */
    var isSim2Sim = false
    internal val viewModel: ServiceStatusVelviViaViewModel by viewModel()
    private val sim2simAnalytics: Sim2SimAnalytics by inject()
    private val analytics: ServiceStatusDorteDorAnalytics by inject()
    private val packageInfoService: PackageInfoService by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered in onCreate because the launcher must exist before the fragment starts; a
        // denied permission does nothing, so the download never begins.
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) {
                    // Posting to the view model's internal loading trigger is the same step
                    // askForPermission takes when the permission is already held.
                    viewModel._initLoading.postValue(Event(Unit))
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sim2sim_status, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentServiceStatusDortedorBinding>(
            inflater,
            R.layout.fragment_service_status_dortedor, container, false
        )
        // With no data, none of the fields below are filled and no status analytics are sent.
        data?.let {
            viewModel.setResult(
                it.status,
                it.amount,
                it.recepientDisplay,
                it.currency,
                it.commission,
                it.message,
                it.date,
                it.serviceName,
                it.transactionId
            )
            // Exact, case-sensitive match, so "SIM2SIM" sets the flag but "sim2sim" would fall
            // through to the general branch.
            isSim2Sim = it.serviceType == "SIM2SIM"
            if (isSim2Sim) {
                // For example, status true reports SUCCESS together with the operator name and
                // amount, while false reports ERROR.
                val metricId =
                    if (it.status) Sim2SimMetricEnums.SUCCESS.id else Sim2SimMetricEnums.ERROR.id
                sim2simAnalytics.reportSim2SimEvent(
                    metricId,
                    sim2simMetrics(it.operatorModel.name, it.amount)
                )
                viewModel.sim2SimCheckRatingDialog(childFragmentManager, it.status)
            } else if (it.serviceType == "SIM2ATM") {
                // Only SIM2ATM reveals the success note and the ATM map button; the other types
                // leave them as the layout sets them.
                binding.tvSim2atmSuccess.visibility = View.VISIBLE
                binding.btnAmtsMap.visibility = View.VISIBLE
                analytics.onSim2AtmStatus(it.status)
            } else if (it.serviceType == "SIM2CARD") {
                analytics.onSim2CardStatus(it.status)
            } else {
                analytics.onServiceStatus(it.status)

                // serviceId is parsed with toInt, so non-numeric text throws here; matching ids
                // get the same rating-dialog check as SIM2SIM.
                if (DorteDorConstants.PHONE_PREFIX_7_SET.contains(it.serviceId.toInt())) {
                    viewModel.sim2SimCheckRatingDialog(childFragmentManager, it.status)
                }
            }
            // A blank recipient (empty or whitespace) hides the whole recipient block instead of
            // showing an empty value.
            if (it.recepientDisplay.isBlank()) {
                binding.recipientBlock.visibility = View.GONE
            }
        }
        binding.viewModel = viewModel
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment may live on.
        viewModel.closeCurrentActivity.observe(viewLifecycleOwner, { activity?.finish() })
        viewModel.goToHistoryPage.observe(viewLifecycleOwner, {
            startActivity(PaymentHistoryActivity.getIntent(requireContext()))
            activity?.finish()
        })
        // The view model only signals the need; the decision to show a dialog or start loading is
        // made in askForPermission.
        viewModel.checkWritePermission.observe(viewLifecycleOwner, {
            askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        })
        viewModel.openFile.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { path -> openPdf(path) }
        })
        viewModel.resourceGetPdf.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                // Each of the three resource states first updates the view model's own state and
                // then reports analytics.
                when (it.status) {
                    Status.SUCCESS -> {
                        viewModel.handleSuccess()
                        analytics.onDownloadReceiptSuccess()
                        val bean: ResponseBody? = it.data
                        // A successful response with a null body is dropped, so no file path
                        // follows from it.
                        bean?.let { pdf -> viewModel.load(pdf) }
                    }
                    // The resource itself is passed to the shared exception handler, which turns
                    // it into user feedback.
                    Status.ERROR -> {
                        viewModel.handleError()
                        analytics.onDownloadReceiptError()
                        val handler = exceptionHandler
                        val ctx = requireContext()
                        handler.handleException(it, ctx)
                    }
                    Status.LOADING -> {
                        viewModel.handleLoading()
                    }
                }
            })
        viewModel.onErrorWithType.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { type -> exceptionHandler.handleErrorType(requireContext(), type) }
        })
        // Clicks while the fragment is detached (activity null) are ignored, including their
        // analytics.
        binding.btnAmtsMap.setOnClickListener {
            activity?.let { act ->
                analytics.onOpenAmtsMap()
                AmtsMapActivity.startDortedorService(act)
            }
        }
        // Labels become the localized word plus a colon, e.g. "Amount:".
        binding.tvCommissionLabel.text =
            String.format("%s:", getString(R.string.commission))
        binding.tvReceiverLabel.text =
            String.format("%s:", getString(R.string.recepient))
        binding.tvAmountLabel.text =
            String.format("%s:", getString(R.string.amount))
        binding.tvServiceLabel.text =
            String.format("%s:", getString(R.string.service))
        binding.tvDateLabel.text =
            String.format("%s:", getString(R.string.date))
        // An empty list returns early from the let block; each other field yields one label/value
        // row in llDynamicList.
        data?.uiFields?.let { uiFields ->
            if (uiFields.isEmpty()) return@let
            // AmountRange and inputRecipientID never get rows; inputRecipientID instead renames
            // the receiver label, falling back to the account string when its name is a single
            // space.
            uiFields.forEach { uiField ->
                if (!uiField.internalName.equals("AmountRange") &&
                    !uiField.internalName.equals("inputRecipientID")
                ) {
                    val view =
                        LayoutInflater.from(context).inflate(
                            R.layout.item_confirm_dortedor,
                            binding.llDynamicList,
                            false
                        )
                    // The non-null assertions fail fast if item_confirm_dortedor lacks these ids.
                    val tvLable = view.findViewById<TextView>(R.id.tv_lable)!!
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)!!
                    tvLable.text = uiField.name
                    tvContent.text = uiField.localUsersInput
                    binding.llDynamicList.addView(view)
                }
                if (uiField.internalName.equals("inputRecipientID")) {
                    if (uiField.name.equals(" ")) {
                        binding.tvReceiverLabel.text =
                            String.format("%s:", getString(R.string.account))
                    } else {
                        binding.tvReceiverLabel.text =
                            String.format("%s:", uiField.name)
                    }
                }
            }
        }
        analytics.reportCurrentScreen()
        return binding.root
    }

    private fun askForPermission(permission: String) {
        // A non-empty result means the permission is still missing, so the dialog is shown;
        // otherwise loading is triggered directly.
        val notGranted = requireContext().filterPermissions(permission)
        if (context != null) {
            if (notGranted.isNotEmpty()) {
                PermissionDialogFactory.getPermissionDialog(requireActivity(), permission)
                    .show(childFragmentManager, null)
            } else {
                viewModel._initLoading.postValue(Event(Unit))
            }
        }
    }

    /**
     * Opens the saved PDF through a content URI so another app can display it; any exception, such
     * as a path outside the provider's configured roots, ends in the generic error handler.
     */
    private fun openPdf(path: String) {
        try {
            val file = File(path)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The read-grant flag lets the viewer read the content URI; NO_HISTORY keeps the
            // viewer off the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The toast appears before the viewer lookup, so it still shows when no app can open
            // PDFs.
            context?.let { ctx ->
                Toast.makeText(
                    ctx,
                    getString(R.string.check_saved_in_downloads_success),
                    Toast.LENGTH_LONG
                ).show()
                intent.setDataAndType(
                    FileProvider.getUriForFile(
                        ctx,
                        packageInfoService.packageName + ".provider",
                        file
                    ),
                    "application/pdf"
                )
                if (intent.resolveActivity(ctx.packageManager) != null) {
                    ctx.startActivity(intent)
                }
            }
            // The download metric is sent even when no viewer was found, because only an exception
            // skips this step.
            if (isSim2Sim) {
                sim2simAnalytics.reportSim2SimEvent(Sim2SimMetricEnums.DOWNLOAD_RECEIPT.id, Bundle())
            }
        } catch (e: Exception) {
            exceptionHandler.handleErrorType(requireContext())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; other items go to the superclass.
        if (item.itemId == R.id.action_close) {
            if (data?.status == true) {
                // On success a new-task main screen is started and this activity is not finished
                // here.
                startActivity(MainActivity.getIntentNewTask(requireContext()))
                if (isSim2Sim)
                    sim2simAnalytics.reportSim2SimEvent(Sim2SimMetricEnums.SUCCESS_EXIT.id, Bundle())
                else analytics.onSuccessExit()
            } else {
                // On failure an empty result intent carries only the code, so the caller can tell
                // it apart from a normal finish.
                val resultIntent = Intent()
                // Result code returned to the calling activity
                activity?.setResult(
                    2003,
                    resultIntent
                )
                activity?.finish()
                if (isSim2Sim)
                    sim2simAnalytics.reportSim2SimEvent(Sim2SimMetricEnums.ERROR_EXIT.id, Bundle())
                else analytics.onErrorExit()
            }
            // Returning true marks the close item as consumed.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
