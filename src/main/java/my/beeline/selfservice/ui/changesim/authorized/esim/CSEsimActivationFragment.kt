/*
 * Shows the eSIM activation QR code during a SIM change and reacts to two view models. One
 * delivers a certificate as a pair of activation URL and QR bitmap. The other runs a silent status
 * loader. On a successful certificate the bitmap is shown and stored, the view model's ctn is
 * copied, and activation starts with the URL; on error, a retry dialog either re-requests the
 * certificate or leaves the screen. A message-screen status replaces this screen with the status
 * graph. onCreateView inflates the binding, and onViewCreated then wires up the views, observers
 * and result-code listener, which all rely on it.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.phone.observeLifecycle
import di.bundleParameters
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentEsimActivateBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.esim.BaseeSimActivationFragment
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CSEsimActivationFragment : BaseeSimActivationFragment() {

    private var binding by observeLifecycle<FragmentEsimActivateBinding>()

    /**
     * The view model receives the "getCode" flag set to true through its bundle parameters.
     */
    private val viewModel: CSEsimViewModel by viewModel { createViewModelArgs() }

    /**
     * The status view model receives "silent_esim_status" as its "loader" parameter.
     */
    private val statusViewModel: CSALoaderViewModel by viewModel { createStatusArgs() }

    private fun initViews() {
        binding.saveQRButton.setOnClickListener {
            checkStoragePermission()
        }
        initActionButtons(binding.toolbarLayout.simpleToolbar)
        with(binding.toolbarLayout.simpleToolbar) {
            title = getString(R.string.be_change_sim_esim)
            navigationIcon = null
        }
    }

    private fun observeViewModel() {
        viewModel.esimCertificateResult().observe(viewLifecycleOwner) {
            handleCertificateResult(it)
        }
        statusViewModel.loaderResult().observe(viewLifecycleOwner) {
            handleMessageScreen(it)
        }
    }

    private fun handleMessageScreen(result: Result<*>?) {
        // Null results and every status other than MESSAGE_SCREEN are ignored.
        if (result != null && result.status == Status.MESSAGE_SCREEN) {
            // Popping first removes this screen from the back stack, so going back from the status
            // graph skips the QR code.
            navController().popBackStack()
            val bundle = Bundle().apply {
                putParcelable("screenContent", result.messageScreen)
            }
            navController().navigate(R.id.esim_status_nav_graph, bundle)
        }
    }

    fun handleCertificateResult(result: Result<Pair<String?, Bitmap?>>?) {
        if (result == null) return
        // Statuses other than SUCCESS and ERROR do nothing here.
        when (result.status) {
            Status.SUCCESS -> {
                val data = result.data
                val qrCodeUrl = data?.first
                val qrCode = data?.second

                currentBitmap = qrCode

                binding.esimQR.setImageBitmap(qrCode)
                esimCtn = viewModel.esimCtn
                // The URL may be null, for example after result code 2 re-posts the pair as (null,
                // bitmap).
                activateEsim(qrCodeUrl)
            }
            Status.ERROR -> {
                val errorMessage = getExceptionMessage(result.error)

                // Retry asks for a new certificate, whose result comes back through the same
                // observer; the second action pops this screen.
                showErrorWithRetry(errorMessage,
                                   { requestNewCertificate() },
                                   { popBackStack() })
            }
            else -> {}
        }
    }

    private fun requestNewCertificate() {
        viewModel.getNewEsimCertificate()
    }

    private fun popBackStack() {
        navController().popBackStack()
    }

    // Result code 2 drops the activation code and keeps only the QR bitmap
    internal fun onResultCode(resultCode: Int) {
        when (resultCode) {
            2 -> {
                // If nothing was posted yet, qrCode is null and a success of (null, null) is
                // posted, which the observer handles as a success again.
                val result = viewModel.esimCertificateResult().value
                val qrCode = result?.data?.second

                viewModel.setEsimCertificateResult(Result.success(Pair(null, qrCode)))
            }
        }
    }

    private fun createViewModelArgs() =
        bundleParameters(Bundle().apply { putBoolean("getCode", true) })

    private fun createStatusArgs() =
        bundleParameters(Bundle().apply { putString("loader", "silent_esim_status") })

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_esim_activate, container, false)
        binding.apply {
            viewModel = this@CSEsimActivationFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        // Result codes reported through the base class are forwarded to onResultCode.
        setOnEsimResultCodeListener { resultCode -> onResultCode(resultCode) }
    }

}
