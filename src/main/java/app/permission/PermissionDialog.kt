/*
 * Full-screen dialog fragment that asks for runtime permissions. onCreate registers a
 * multiple-permissions launcher whose outcome goes to PermissionResultListener, and onCreateView
 * renders Compose content built from this dialog inside AppTheme. Its PermissionBody comes from
 * the fragment arguments.
 */
package app.permission

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.DialogFragment
import compose.createComposeView
import my.beeline.hub.core.common.PermissionBody
import theme.AppTheme

class PermissionDialog : DialogFragment() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // The flag is added to the host activity's window, not the dialog's, and remains after the
        // dialog is dismissed.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultListener(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            AppTheme {
                PermissionDialogContent(this@PermissionDialog).invoke(currentComposer, 0)
            }
        }
    }

    companion object {

        private const val ARG_PERMISSION_BODY = "permission_body"

        @JvmStatic
        fun PermissionDialog.getPermissionBody(): PermissionBody {
            // requireArguments throws IllegalStateException when there are no arguments, and a
            // missing body throws IllegalArgumentException.
            return requireArguments().getParcelable(ARG_PERMISSION_BODY)
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }
}
