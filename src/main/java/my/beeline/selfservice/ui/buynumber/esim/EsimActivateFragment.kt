/*
 * Shows an eSIM QR code fetched by a view model, passes the activation code to the inherited
 * activation flow and reports the outcome to analytics. Certificate results from EsimViewModel
 * drive the QR image and the activation call. A second view model's loader result can swap this
 * screen for a message screen. onCreateView must set the binding before onViewCreated registers
 * the observers and wires the views.
 */
package my.beeline.selfservice.ui.buynumber.esim

import app.analytics3.AnalyticsTracker as SelfServiceAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.phone.observeLifecycle
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentEsimActivateBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EsimActivateFragment : BaseeSimActivationFragment() {

    /**
     * The view model is built with a bundle whose getCode flag is true.
     */
    private val viewModel by viewModel<EsimViewModel> {
        parametersOf(bundleOf("getCode" to true))
    }

    /**
     * This view model is used only for its loader result, and its bundle names the loader key.
     */
    private val statusViewModel by viewModel<NumberPurchaseLoaderViewModel> {
        parametersOf(
            bundleOf(
                "loader" to "silent_esim_status"
            )
        )
    }

    private val selfServiceAnalytics: SelfServiceAnalytics by inject()

    private var binding: FragmentEsimActivateBinding by observeLifecycle()

    private fun initViews() = with(binding) {
        saveQRButton.setOnClickListener { checkStoragePermission() }

        toolbarLayout.simpleToolbar.run {
            initActionButtons(this)
            title = getString(R.string.number_purchase_title)
            navigationIcon = null
        }
    }

    private fun observeViewModel() = with(viewModel) {
        esimCertificateResult().observe(viewLifecycleOwner) {
            // A null result and any status other than SUCCESS or ERROR are ignored.
            when (it?.status) {
                Status.SUCCESS -> {
                    // The pair holds the code first and the QR bitmap second, and either can be
                    // null.
                    val esimCode = it.data?.first
                    val qrBitmap = it.data?.second
                    currentBitmap = qrBitmap

                    binding.esimQR.setImageBitmap(qrBitmap)

                    // The inner esimCtn is read from the view model through the with scope and
                    // copied into the fragment's own field.
                    this@EsimActivateFragment.esimCtn = esimCtn
                    activateEsim(esimCode)
                }
                // Retry asks the view model to fetch the certificate again, and dismiss leaves the
                // screen.
                Status.ERROR -> showErrorWithRetry(
                    getExceptionMessage(it.error),
                    { viewModel.getEsimCertificate() },
                    { findNavController().navigateUp() }
                )
                else -> {}
            }
        }
        statusViewModel.loaderResult().observe(viewLifecycleOwner) { result ->
            if (result?.status == Status.MESSAGE_SCREEN) {
                // Navigating up before navigating to the message screen means the message screen
                // takes this screen's place rather than being stacked above it.
                findNavController().navigateUp()
                findNavController().navigate(R.id.messageScreenFragment, bundleOf("screenContent" to result.messageScreen))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is not attached to the container here, because the fragment returns its root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_esim_activate, container, false)
        binding.apply {
            viewModel = this@EsimActivateFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initViews()

        // Result codes: 0 - activated, 1 - seamless eSIM flow, 2 - activation failed
        setOnEsimResultCodeListener {
            when (it) {
                0 -> selfServiceAnalytics.buyEsim("Успешная_активация_eSIM")
                1 -> selfServiceAnalytics.buyEsim("Безшовная_eSIM")
                2 -> {
                    selfServiceAnalytics.buyEsim(
                        "Неуспешная_активация_eSIM",
                        arrayListOf("errorCode" to "$it")
                    )
                    // Keep the QR bitmap but drop the activation code
                    viewModel.setEsimCertificateResult(Result.success(Pair(null, viewModel.esimCertificateResult().value?.data?.second)))
                }
            }
        }
    }
}
