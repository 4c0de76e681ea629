package my.beeline.selfservice.ui.changesim.authorized.esim

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.feature.partners.impl.webview.navigator
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.esim.ESimActivationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.permission.PermissionUtils
import my.beeline.hub.ui.dialog.PermissionDialogFactory

class ESimRecoveryFragment : Fragment() {

    /**
     * Lazy so that requireContext is not called before the fragment is attached.
     */
    private val eSimActivationHelper by lazy {
        createActivationHelper()
    }

    private val viewModel: CSEsimViewModel by viewModel(
        parameters = { createViewModelParameters() },
    )

    /**
     * Kept as one stored reference so every save passes the same callback to the helper.
     */
    private val qrSaveCallback: (Int) -> Unit = ::showQrSaveMessage

    /**
     * Registered at construction because activity result launchers must be registered before the
     * fragment is started. A denial routes back through checkStoragePermission, which shows the
     * permission dialog again instead of giving up.
     */
    private val storagePermissionListener = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        if (it) {
            saveQr()
        } else {
            checkStoragePermission()
        }
    }

    /**
     * Saves right away when the write permission is already held; otherwise asks first, and the
     * launcher result decides whether saving proceeds.
     */
    private fun checkStoragePermission() {
        val ungrantedPermissions =
            PermissionUtils.getUngrantedPermissions(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")

        if (ungrantedPermissions.isEmpty()) {
            saveQr()
        } else {
            PermissionDialogFactory.getPermissionDialog(
                storagePermissionListener,
                requireActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE",
            )
        }
    }

    private fun createActivationHelper(): ESimActivationHelper {
        return ESimActivationHelper(
            requireContext().applicationContext,
            ::onCertificateStep,
            ::showErrorSnackbar,
        )
    }

    private fun onCertificateStep(step: Int) {
        // Step 2 drops the first element of the certificate pair and keeps its QR bitmap, so the
        // screen can still show and save the code afterwards.
        if (step == 2) {
            // Keeps only the QR bitmap of the current certificate result.
            val qr = viewModel.esimCertificateResult().value?.data?.second
            viewModel.setEsimCertificateResult(Result.success(null to qr))
        }
    }

    private fun showErrorSnackbar(errorMessage: String) {
        // The message view is reached through the first child of the snackbar view, which this
        // code expects to be a SnackbarContentLayout; any other layout fails the cast.
        Snackbar.make(requireView(), errorMessage, Snackbar.LENGTH_LONG).apply {
            val errorTextColor = getColor(requireContext(), 2131100700)
            ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
                errorTextColor,
            )
            view.backgroundTintList =
                ColorStateList.valueOf(getColor(requireContext(), 2131100640))
        }.show()
    }

    private fun showQrSaveMessage(stringId: Int) {
        Snackbar.make(requireView(), getString(stringId), Snackbar.LENGTH_LONG).apply {
            val textColor = getColor(requireContext(), 2131100700)
            ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
                textColor,
            )
            view.backgroundTintList =
                ColorStateList.valueOf(getColor(requireContext(), 2131099915))
        }.show()
    }

    private fun saveQr() {
        // Nothing is saved until the QR bitmap exists in the UI state, and a failed conversion to
        // an Android bitmap is also skipped without a message.
        val qrBitmap = viewModel.uiState.value.qrBitmap ?: return
        val bitmap = qrBitmap.asAndroidBitmap() ?: return
        eSimActivationHelper.saveQRBitmapToGallery(
            viewModel.esimCtn,
            bitmap,
            qrSaveCallback,
        )
    }

    private fun createViewModelParameters(): ParametersHolder {
        return parametersOf(
            Bundle(0).apply {
                // This flag makes the view model run in recovery-code mode for this screen.
                putBoolean("getRecoveryCode", true)
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                QrRecoveryRoute(
                    viewModel,
                    { saveQr() },
                    { navigator(this@ESimRecoveryFragment).navigateBack() },
                    {
                        // Activation needs the eSIM hash; until the state holds one, the tap does
                        // nothing.
                        val hash = viewModel.uiState.value.eSimHash ?: return@QrRecoveryRoute
                        eSimActivationHelper.activateESim(requireActivity(), hash)
                    },
                    Modifier.fillMaxSize(1f),
                )
            }
        }
    }

}
