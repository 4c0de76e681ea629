/*
 * Shows the user's QR code image and formatted phone number, and lets them save or share that QR
 * code. onViewCreated wires the view model's LiveData observers and the two card click handlers,
 * then either loads the QR image with Coil or asks the view model to sign in when no token is
 * stored. Save and share clicks go through checkStoragePermission, which records pendingAction so
 * the permission launcher callback can resume the same action through performAction. performAction
 * runs its work through RxJava on the io scheduler; the error callbacks clear the busy flag, and
 * the fileState and shareFileState observers clear it as well.
 */
package app.dispatch

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.config3.OdpSettings
import app.lifecycle3.ErrorReporter
import app.misc.showMessage
import app.phone.PaymentFormatter
import app.screens3.CustomEventAnalytics
import app.screens3.MfsMyQrScreen
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.ImageRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentMyQrBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyQrFragment : Fragment() {

    private val viewModel by viewModel<FileSharingViewModel>()
    private val binding by viewBinding(ViewBindingFactory())

    private val preferences: Preferences by inject()
    private val apiService: CustomEventAnalytics by inject()

    /**
     * These codes only identify which action the user picked; performAction compares against them
     * to choose between save and share.
     */
    private val SAVE_REQUEST_CODE = 123
    private val SHARE_REQUEST_CODE = 124

    private val tracker: MfsMyQrScreen by inject()

    private val connectivityChecker: OdpSettings by inject()

    private val qrLoader: ErrorReporter by inject()

    /**
     * Starts at -1, which matches neither code, so a permission grant before any click does
     * nothing.
     */
    private var pendingAction: Int = -1
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate so it exists before the fragment starts; on grant
        // it replays whichever action was last recorded, and on denial nothing happens.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) performAction(pendingAction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated here, and the binding delegate later binds to this same root view
        // through ViewBindingFactory.
        return inflater.inflate(R.layout.my_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        viewModel.fileNameState.observe(viewLifecycleOwner, Observer { _ ->
        })
        viewModel.errorState.observe(viewLifecycleOwner, { error ->
            showMessage(requireContext(), error)
        })

        viewModel.fileState.observe(viewLifecycleOwner, { file ->
            viewModel.isBusy.set(false)
        })

        viewModel.shareFileState.observe(viewLifecycleOwner, { share ->
            if (share.isNullOrBlank().not()) {
                val shareIntent = Intent.createChooser(
                    Intent().apply {
                        action = Intent.ACTION_SEND

                        // The shared text is the share string, a blank line, the branded app name
                        // on its own line, then the download link text.
                        putExtra(
                            Intent.EXTRA_TEXT,
                            share + "\n\n" + "${requireContext().getString(R.string.app_name_branded)}\n" +
                                    requireContext().getString(R.string.download_link)
                        )
                        type = "text/plain"
                    },
                    requireContext().getString(R.string.share_my_qr_code)
                )
                startActivity(shareIntent)
            }
            viewModel.isBusy.set(false)
        })

        viewModel.loadingState.observe(viewLifecycleOwner, {
        })

        binding.saveCard.setOnClickListener { checkStoragePermission(SAVE_REQUEST_CODE) }
        binding.shareCard.setOnClickListener { checkStoragePermission(SHARE_REQUEST_CODE) }

        // A non-empty stored token means the QR image can be requested directly; otherwise the
        // view model's signIn is called instead.
        if (preferences.dorteDorToken.isNotEmpty()) {
            loadQrCode()
        } else {
            viewModel.signIn()
        }

        binding.phoneText.text = PaymentFormatter.formatRussianPhone(preferences.phoneNumber)

        tracker.start()
    }

    fun checkStoragePermission(action: Int) {
        pendingAction = action
        // When the fragment is detached the context is null and nothing runs, although
        // pendingAction has already been updated.
        context?.let { ctx ->
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                // The dialog factory receives the launcher, so a grant comes back through the
                // callback registered in onCreate with pendingAction.
                PermissionDialogFactory.getPermissionDialog(
                    requestPermissionLauncher,
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                performAction(action)
            }
        }
    }

    /**
     * The Disposable returned by subscribe is not stored, which is what this lint suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    fun performAction(action: Int) {
        if (action == SAVE_REQUEST_CODE) {
            viewModel.isBusy.set(true)
            // The emitter source gets the view model and the QR container view; work is subscribed
            // on the io scheduler and results are delivered on the main thread, with an empty
            // success handler.
            Single.create(
                ScreenshotSaver(
                    viewModel,
                    binding.qrContainer
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { ex ->
                    ex.printStackTrace()
                    // The exception message goes into errorMessage, and the busy flag is reset so
                    // the screen is not left busy after a failure.
                    viewModel.errorMessage.value = ex.message
                    viewModel.isBusy.set(false)
                })
        } else if (action == SHARE_REQUEST_CODE) {
            viewModel.isBusy.set(true)
            // The share source additionally gets an "images" folder under the activity's cache
            // directory.
            Single.create(
                AddDiscountListener(
                    viewModel,
                    binding.qrContainer,
                    File(activity?.cacheDir, "images")
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { ex ->
                    viewModel.errorMessage.value = ex.message
                    viewModel.isBusy.set(false)
                })
        }
    }

    fun loadQrCode() {
        // Returning early when detached also means the busy flag is never set for a request that
        // cannot run.
        val ctx = context ?: return
        viewModel.isBusy.set(true)
        // Headers carry the stored phone number, token and language; keying the memory cache by
        // phone number lets a later load for the same number hit the cache.
        val request = ImageRequest.Builder(ctx)
            .data("https://api.qrpay.kz/v4/qr-code/generate")
            .addHeader("client-phone", preferences.phoneNumber)
            .addHeader("authorization", preferences.dorteDorToken)
            .addHeader("language", preferences.appLanguage)
            .addHeader("partner-login", "partner_c")
            .memoryCacheKey(preferences.phoneNumber)
            .target(
                onStart = {
                    binding.progressFrameLayout.visibility = View.VISIBLE
                    binding.constraintLayout.visibility = View.VISIBLE
                },
                onError = {
                    qrLoader.reportGenericError(requireContext())
                    binding.progressFrameLayout.visibility = View.GONE
                }
            )
            .build()

        // Enqueue is asynchronous; the target callbacks run when the request starts or fails.
        ctx.imageLoader.enqueue(request)
    }

    /**
     * Binding uses requireView, so it only works between onCreateView and view destruction; any
     * earlier access throws.
     */
    private class ViewBindingFactory : (Fragment) -> FragmentMyQrBinding {
        override fun invoke(fragment: Fragment): FragmentMyQrBinding = FragmentMyQrBinding.bind(fragment.requireView())
    }
}
