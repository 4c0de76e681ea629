/*
 * Shows the user's QR code and lets them save or share a picture of it. On view creation the
 * fragment connects view-model LiveData to handler objects and attaches click listeners to the
 * download and share cards. It then either requests the QR image with Coil, when a stored token
 * exists, or asks the view model to sign in. Saving and sharing go through checkStoragePermission,
 * which records the request code and runs handleRequestCode either at once or after the permission
 * launcher reports a grant.
 */
package my.beeline.hub.ui.qr.myqr

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import java.io.File
import my.beeline.hub.R
import my.beeline.hub.analytics.MyQRAnalytics
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentMyQrBinding
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.hub.utils.EditTextUtils
import oo.ErrorWithTypeHandler
import oo.ImageDownloadedHandler
import oo.ImageShareFileHandler
import oo.LoadingStateHandler
import oo.SuccessDorteDorSignInHandler
import bk.RefreshClickListener
import gm.CardDownloadClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyQRFragment : BaseFragment() {

    val viewModel by viewModel<MyQRViewModel>()
    val binding by viewBinding(FragmentMyQrBinding::bind)
    val preferences by inject<Preferences>()
    private val sim2SimAnalytics by inject<Sim2SimAnalytics>()

    /**
     * Holds the action to run once the storage permission is granted. While it is -1,
     * handleRequestCode matches neither branch and does nothing.
     */
    var pendingRequestCode: Int = -1
    val screenshotRequestCode = 123
    val shareRequestCode = 124

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    private val myQrAnalytics by inject<MyQRAnalytics>()
    private val packageInfoService by inject<PackageInfoService>()
    val exceptionHandler by inject<ExceptionHandler>()

    /**
     * The permission launcher is registered here because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    // Runs the action saved by checkStoragePermission. A denial leaves it pending
                    // and runs nothing.
                    handleRequestCode(pendingRequestCode)
                }
            }
    }

    /**
     * The view-binding delegate binds to the view inflated here, so binding is usable only from
     * onViewCreated onward.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_my_qr, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            successDorteDorSignIn.observe(viewLifecycleOwner, SuccessDorteDorSignInHandler(this@MyQRFragment))
            onErrorWithType.observe(viewLifecycleOwner, ErrorWithTypeHandler(this@MyQRFragment))
            imageDownloadedFile.observe(viewLifecycleOwner, ImageDownloadedHandler(this@MyQRFragment))
            imageShareFile.observe(viewLifecycleOwner, ImageShareFileHandler(this@MyQRFragment))
            isLoading.observe(viewLifecycleOwner, LoadingStateHandler(this@MyQRFragment))
        }

        binding.cardDownload.setOnClickListener(CardDownloadClickListener(this, 2))
        binding.cardShare.setOnClickListener(RefreshClickListener(this, 2))

        // With an empty token the image request is not sent from here. Only viewModel.signIn is
        // called.
        if (preferences.dorteDorToken.isNotEmpty()) {
            loadQrCode()
        } else {
            viewModel.signIn()
        }
        binding.phoneNumberTv.text = EditTextUtils.getPhoneMasked(preferences.phoneNumber)

        myQrAnalytics.reportCurrentScreen()
    }

    /**
     * Fetches the QR image with Coil. The request sends the stored phone number, token and
     * language as headers.
     */
    fun loadQrCode() {
        // Without an attached context the method returns before progress is set.
        val context = context ?: return
        viewModel.progress.set(true)
        val request = ImageRequest.Builder(context)
            .data("https://api.qrpay.kz/v4/qr-code/generate")
            .setHeader("client-phone", preferences.phoneNumber)
            .setHeader("authorization", preferences.dorteDorToken)
            .setHeader("language", preferences.appLanguage)
            .setHeader("partner-login", "partner_c")
            .memoryCacheKey(preferences.phoneNumber)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) = Unit

                override fun onError(error: Drawable?) {
                    // The fragment may have lost its view or detached while the request was in
                    // flight, so nothing is touched then.
                    if (view == null) return
                    // On failure the error is reported and the progress overlay is hidden, but the
                    // QR layout stays hidden.
                    exceptionHandler.handleErrorType(requireContext())
                    binding.progressFrameLayout.visibility = View.GONE
                }

                override fun onSuccess(result: Drawable) {
                    // The same view check as in onError: the binding is touched only while the
                    // fragment still has its view.
                    if (view == null) return
                    binding.ivQr.setImageDrawable(result)
                    binding.progressFrameLayout.visibility = View.GONE
                    binding.constraintLayout.visibility = View.VISIBLE
                }
            })
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    fun shareImageUri(uri: Uri) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the image behind the content
        // URI. The send intent is started directly, without a chooser.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        startActivity(intent)
    }

    fun checkStoragePermission(requestCode: Int) {
        // The code is stored before the check so that the launcher callback can run the same
        // action after a grant. If the context is null, nothing else happens and the code stays
        // pending.
        pendingRequestCode = requestCode
        context?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // When the permission is missing, the dialog gets the launcher, so a grant comes
                // back through the callback registered in onCreate.
                PermissionDialogFactory.getPermissionDialog(
                    requestPermissionLauncher,
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                handleRequestCode(requestCode)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun handleRequestCode(requestCode: Int) {
        // Both branches raise progress first and then give the llQr layout to the view model.
        // Sharing also passes an "images" folder under the cache directory for the file.
        when (requestCode) {
            screenshotRequestCode -> {
                viewModel.progress.set(true)
                viewModel.takeScreenshot(binding.llQr)
            }
            shareRequestCode -> {
                viewModel.progress.set(true)
                viewModel.getFileToShare(
                    binding.llQr,
                    File(activity?.cacheDir, "images")
                )
            }
        }
    }
}
