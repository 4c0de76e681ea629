/*
 * Shows the eSIM activation screen of the number-porting flow. Once the view exists, it wires the
 * save-QR button and the toolbar, then observes two view models. A certificate result holding an
 * activation code and a QR bitmap is drawn and passed to the base class's activateEsim, while an
 * error offers retry or going back. A second view model, built with a "silent_status" loader
 * argument, can swap this screen for a result screen. Activation result codes reported by the base
 * class go to analytics.
 */
package my.beeline.selfservice.ui.mnp.esim

import app.analytics3.AnalyticsTracker
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentEsimActivateBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.esim.BaseeSimActivationFragment
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.phone.observeLifecycle

class MNPEsimActivationFragment : BaseeSimActivationFragment() {

    /**
     * The Bundle with getCode set to true reaches the view model's constructor through Koin's
     * parametersOf.
     */
    internal val viewModel: MNPEsimViewModel by viewModel {
        parametersOf(Bundle().apply {
            putBoolean("getCode", true)
        })
    }

    private val statusViewModel: MNPLoaderViewModel by viewModel {
        parametersOf(Bundle().apply {
            putString("loader", "silent_status")
        })
    }

    private val selfServiceAnalytics by inject<AnalyticsTracker>()

    /**
     * The binding is tied to the view lifecycle and is assigned in onCreateView, so initViews and
     * observeViewModel may only run after that, as onViewCreated does.
     */
    private var binding: FragmentEsimActivateBinding by observeLifecycle()

    private fun initViews() {
        binding.saveQRButton.setOnClickListener {
            checkStoragePermission()
        }
        initActionButtons(binding.toolbarLayout.simpleToolbar)

        binding.toolbarLayout.simpleToolbar.run {
            title = getString(R.string.title_mnp)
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

    internal fun handleMessageScreen(result: Result<*>?) {
        // Only a MESSAGE_SCREEN status acts here; a null result or any other status is ignored.
        if (result?.status == Status.MESSAGE_SCREEN) {
            // Popping first takes this fragment off the back stack, so going back from the result
            // screen does not return here.
            findNavController().popBackStack()
            findNavController().navigate(R.id.mnpResultFragment, Bundle().apply {
                putParcelable("screenContent", result.messageScreen)
            })
        }
    }

    internal fun handleCertificateResult(result: Result<Pair<String?, Bitmap?>>?) {
        when (result?.status) {
            Status.SUCCESS -> {
                val esimActivationCode = result.data?.first
                val image = result.data?.second
                // The same bitmap goes to the base class field currentBitmap and to the image
                // view, and esimCtn is copied from the view model before activateEsim starts.
                currentBitmap = image
                binding.esimQR.setImageBitmap(image)
                esimCtn = viewModel.esimCtn
                activateEsim(esimActivationCode)
            }
            Status.ERROR -> {
                // Retry asks the view model for the certificate again, and a new result arrives
                // through the same observer. The other action only calls popBackStack().
                showErrorWithRetry(
                    getExceptionMessage(result.error),
                    { viewModel.getEsimCertificate() },
                    { findNavController().popBackStack() }
                )
            }
            else -> {
                //noop
            }
        }
    }

    // 0: successful activation, 1: seamless activation, 2: activation failed
    internal fun trackResultCode(esimResultCode: Int) {
        when (esimResultCode) {
            0 -> {
                selfServiceAnalytics.buyEsim("\u0423\u0441\u043f\u0435\u0448\u043d\u0430\u044f_\u0430\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u044f_eSIM")
            }
            1 -> {
                selfServiceAnalytics.buyEsim("\u0411\u0435\u0437\u0448\u043e\u0432\u043d\u0430\u044f_eSIM")
            }
            2 -> {
                selfServiceAnalytics.buyEsim(
                    "\u041d\u0435\u0443\u0441\u043f\u0435\u0448\u043d\u0430\u044f_\u0430\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u044f_eSIM",
                    arrayListOf<Pair<String, String?>>("errorCode" to esimResultCode.toString())
                )
                // On code 2 the current certificate result is read back and set again as a success
                // with the code dropped and the bitmap kept, for example (code, qr) becomes (null,
                // qr).
                val esimResult = viewModel.esimCertificateResult().value
                viewModel.setEsimCertificateResult(Result.success(Pair<String?, Bitmap?>(null, esimResult?.data?.second)))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentEsimActivateBinding>(
            inflater,
            R.layout.fragment_esim_activate,
            container,
            false
        ).apply {
            // With lifecycleOwner set, the layout's binding expressions on viewModel follow the
            // view lifecycle.
            viewModel = this@MNPEsimActivationFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        // Result codes from the base class listener go to trackResultCode, where any code other
        // than 0, 1 or 2 is not tracked.
        setOnEsimResultCodeListener { trackResultCode(it) }
    }
}
