/*
 * Shows one ticket chosen by a bet id: on view creation it calls getReceipt with that id, fills a
 * list from the view model's ticket items and mirrors loading and error states in the layout.
 * Downloading a receipt takes two passes. First the view model delivers a PDF response body, which
 * is kept in receiptResponse. Then, once the storage permission check passes, the body is copied
 * to a cache file on an IO thread and opened through a FileProvider URI. A successful win request
 * either replaces the screen with a web view or reloads the ticket, and a session-expired error
 * sends the user to the PIN screen.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import my.beeline.hub.R
import my.beeline.hub.analytics.TelneRoAnalytics
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.core.permission.filterPermissions
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentTelneRoTicketBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.TelneRoWebViewScreen
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.autoCleaned

import okhttp3.ResponseBody

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelneRoTicketFragment : BaseFragment() {

    private val viewModel: TelneRoTicketViewModel by viewModel()
    private val analytics: TelneRoAnalytics by inject()
    private val packageInfoService: PackageInfoService by inject()

    /**
     * Stays -1 when the fragment was built without arguments or without the key, and that -1 is
     * still sent to analytics and to getReceipt.
     */
    private var betId: Long = -1

    private lateinit var displayAdapter: DisplayAdapter
    /**
     * A non-null value means a fetched body is waiting to be copied, so a button tap copies it
     * rather than fetching again. Both copy outcomes reset it to null, because a response body's
     * stream can be read only once.
     */
    private var receiptResponse: ResponseBody? = null
    private var receiptDisposable: Disposable? = null

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment reaches STARTED. A granted result runs downloadReceipt with whatever body is still
     * held.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    private val exceptionHandler: ExceptionHandler by inject()
    private val sessionExpiredHolder: SessionExpiredHolder by inject()
    private var mBinding by autoCleaned<FragmentTelneRoTicketBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                downloadReceipt()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTelneRoTicketBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing here stops the copy's callbacks from touching the binding or calling
        // requireContext after the view is gone.
        receiptDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments written by getInstance are read back with the same key.
        betId = arguments?.getLong(BET_ID_KEY, -1) ?: -1

        analytics.ticketOpened(Bundle().apply {
            putLong(BET_ID_KEY, betId)
        })

        viewModel.getReceipt(betId)

        displayAdapter =
            DisplayAdapter(mBinding.rvList, ReceiptDisplayViewHolderFactory()).also { adapter ->
                with(mBinding.rvList) {
                    this.adapter = adapter
                    isNestedScrollingEnabled = false
                }
            }

        viewModel.ticketItems.observe(viewLifecycleOwner, { items ->
            displayAdapter.update(items.toMutableList())
            // The request button is re-evaluated after every items update, so it follows whatever
            // status the view model holds at that moment.
            updateRequestBtn()
        })

        viewModel.loadingStatus.observe(viewLifecycleOwner, { event ->
            when (event?.getContentIfNotHandled()) {
                Status.LOADING -> showLoading()
                Status.SUCCESS, Status.ERROR -> hideLoading()
                else -> {}
            }
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, { exception ->
            showError(exception.getContentIfNotHandled())
        })

        viewModel.receipt.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> showReceiptLoading()
                Status.ERROR -> {
                    mBinding.btnDownloadReceipt.isClickable = true
                    hideReceiptLoading()
                    showError(it.exception)
                }
                Status.SUCCESS -> {
                    it.data?.let { responseBody ->
                        hideReceiptLoading()
                        receiptResponse = responseBody
                        // The request code is handed to the action but ignored by it. If the
                        // permission is still missing, only the dialog appears and the body stays
                        // in receiptResponse, so the next tap copies it without fetching again.
                        askForPermission(12023) { downloadReceipt() }
                    }
                }
                else -> {}
            }
        })

        viewModel.requestWin.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> showRequestWinLoading()
                Status.ERROR -> {
                    mBinding.btnDownloadReceipt.isClickable = true
                    hideRequestWinLoading()
                    showError(it.exception)
                }
                Status.SUCCESS -> {
                    hideRequestWinLoading()
                    // Only the exact string "REDIRECT" opens the web view with the returned URL.
                    // Any other win status reloads the ticket, which lets updateRequestBtn hide or
                    // show the button for the new status.
                    if (it.data?.winStatus == "REDIRECT") {
                        router.replace(TelneRoWebViewScreen("", "", it.data!!.url))
                    } else {
                        viewModel.getReceipt(betId)
                    }
                }
                else -> {}
            }
        })

        mBinding.btnDownloadReceipt.setOnClickListener {
            // A body already held from an earlier fetch, for example one that was stopped by the
            // permission dialog, is copied directly. Otherwise a new PDF fetch starts.
            if (receiptResponse != null) downloadReceipt() else viewModel.downloadReceiptPdf()
        }
        mBinding.btnRequestWin.setOnClickListener { viewModel.requestWin() }
    }

    private fun askForPermission(requestCode: Int, action: (Int) -> Unit) {
        // A non-empty result shows the permission dialog. An empty one runs the action straight
        // away.
        val permissions =
            requireContext().filterPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (context != null) {
            if (permissions.isNotEmpty()) {
                PermissionDialogFactory.getPermissionDialog(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).show(childFragmentManager, null)
            } else {
                action(requestCode)
            }
        }
    }

    private fun showLoading() {
        mBinding.llError.root.isVisible = false
        mBinding.loadingProgress.isVisible = true
    }

    private fun hideLoading() {
        mBinding.loadingProgress.isVisible = false
    }

    private fun showReceiptLoading() {
        mBinding.btnDownloadReceipt.visibility = View.GONE
        mBinding.btnDownloadReceiptProgress.visibility = View.VISIBLE
    }

    private fun hideReceiptLoading() {
        mBinding.btnDownloadReceipt.visibility = View.VISIBLE
        mBinding.btnDownloadReceiptProgress.visibility = View.GONE
    }

    private fun showRequestWinLoading() {
        mBinding.btnRequestWin.visibility = View.GONE
        mBinding.btnRequestWinProgress.visibility = View.VISIBLE
    }

    private fun hideRequestWinLoading() {
        mBinding.btnRequestWin.visibility = View.VISIBLE
        mBinding.btnRequestWinProgress.visibility = View.GONE
    }

    // The request button is only offered for winning tickets or rejected win requests
    private fun updateRequestBtn() {
        if (viewModel.status != "WIN" && viewModel.status != "WIN_REQUEST_REJECTED") {
            mBinding.btnRequestWin.visibility = View.GONE
        } else {
            mBinding.btnRequestWin.visibility = View.VISIBLE
        }
    }

    private fun showError(exception: Exception?) {
        mBinding.llError.apply {
            root.isVisible = true
            // The list is hidden whenever the error panel appears, and it stays hidden until a
            // later state makes it visible again.
            mBinding.rvList.isVisible = false
            when (exception) {
                is NetworkException -> {
                    ivError.setImageResource(R.drawable.ic_error_network)
                    tvErrorTitle.isVisible = true
                    tvErrorTitle.setText(R.string.no_internet_alert)
                    tvErrorMessage.setText(R.string.no_internet_alert_details)
                }
                is SessionExpiredException -> {
                    // In this branch the panel is shown without new texts, because the session is
                    // ended and the screen is replaced with the PIN screen.
                    sessionExpiredHolder.expireSession()
                    router.replace(PinScreen())
                }
                else -> {
                    ivError.setImageResource(R.drawable.ic_error_server)
                    tvErrorTitle.isVisible = true
                    tvErrorTitle.setText(R.string.server_error_alert)
                    tvErrorMessage.setText(R.string.server_error_alert_details)
                }
            }
        }
    }

    private fun downloadReceipt() {
        receiptResponse?.let { responseBody ->
            showReceiptLoading()
            // The cache directory is resolved on the main thread, so the background callable never
            // needs the fragment's context.
            val cacheDir = requireContext().cacheDir
            receiptDisposable = Single.fromCallable {
                // The fixed name means each download overwrites the previous receipt file in the
                // cache directory.
                val file = File(cacheDir, "receipt.pdf")
                responseBody.byteStream().use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                file.absolutePath
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ receiptPath ->
                    receiptResponse = null
                    hideReceiptLoading()
                    // The callable always returns a non-null absolute path, so openPdf runs after
                    // every successful copy.
                    receiptPath?.let { openPdf(it) }
                }, {
                    // The body's stream is spent, so the next tap requests the receipt again.
                    receiptResponse = null
                    hideReceiptLoading()
                    // The subscription is disposed with the view, so the fragment is still
                    // attached when the copy fails.
                    exceptionHandler.handleErrorType(requireContext())
                })
        }
    }

    private fun openPdf(receiptPath: String) {
        try {
            val file = File(receiptPath)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_VIEW
            // NO_HISTORY keeps the viewer out of the back stack. The read grant lets the viewer
            // open the content URI without storage permission.
            sendIntent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context?.run {
                sendIntent.setDataAndType(
                    FileProvider.getUriForFile(
                        this,
                        packageInfoService.packageName + ".provider",
                        file
                    ),
                    "application/pdf"
                )
                // resolveActivity returns null when no installed app handles PDFs. In that case
                // only a toast is shown, and the file remains in the cache directory.
                sendIntent.resolveActivity(packageManager)?.let {
                    startActivity(sendIntent)
                } ?: run {
                    Toast.makeText(
                        this,
                        "Success",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            // Every exception from building or starting the intent goes through the shared handler
            // instead of crashing the fragment.
            exceptionHandler.handleErrorType(requireContext())
        }
    }

    companion object {
        private const val BET_ID_KEY = "betId"

        /**
         * Stores the bet id under BET_ID_KEY in the arguments bundle, so it survives fragment
         * recreation and is read back in onViewCreated.
         */
        fun getInstance(betId: Long) =
            TelneRoTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong(BET_ID_KEY, betId)
                }
            }
    }

}
