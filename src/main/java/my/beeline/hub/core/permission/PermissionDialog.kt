package my.beeline.hub.core.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.core.common.PermissionBody
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager

class PermissionDialog : DialogFragment() {

    // The host activity, or the parent fragment when the activity does not implement DialogAction.
    private val listener: DialogAction by lazy {
        // Falls back to the parent fragment when the activity is not a DialogAction; if neither
        // is, the cast throws on first use.
        try {
            requireActivity() as DialogAction
        } catch (ex: Exception) {
            parentFragment as DialogAction
        }
    }

    /**
     * Registered at construction, because activity result launchers must be registered before the
     * fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        val permissions: List<String> = result.filter { it.value }.map { it.key }
        listener.onPermissionResult(permissions)
        // When the result arrives while the dialog is not resumed, a plain dismiss could throw
        // after state was saved, so state loss is allowed here.
        if (!isResumed) dismissAllowingStateLoss()
    }

    /**
     * Throws when the arguments lack the body, so the dialog must be built through newInstance.
     */
    private val permissionBody: PermissionBody
        get() = requireNotNull(requireArguments().getParcelable<PermissionBody>("permission_body"))

    private val permissions: Array<String>
        get() = requireNotNull(requireArguments().getStringArray("permissions"))

    private val isNeedToGoSettings: Boolean
        get() = requireArguments().getBoolean("need_settings")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen theme so the dialog covers the whole window instead of floating.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Changes the host activity's window, so the white status bar stays after the dialog
        // closes.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        InitiumTheme {
            val body = permissionBody
            PermissionScreen(
                imageResId = body.imageResId ?: 0,
                titleKey = body.title,
                detailTitleKey = body.detailTitle,
                acceptKey = body.allowText,
                declineKey = body.denyText,
                onPermissionResult = {
                    if (isNeedToGoSettings) {
                        // Permission can only be granted from the app's system settings page
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null),
                            )
                        )
                        // Dismissed at once because the settings screen returns no result to this
                        // dialog.
                        dismiss()
                    } else {
                        // The system request result comes back to the launcher callback, which
                        // reports it and closes the dialog.
                        permissionLauncher.launch(permissions)
                    }
                },
                onCancel = {
                    listener.onDialogCancel()
                    dismiss()
                },
            )
        }
    }

    companion object {

        /**
         * The only place the argument keys are written; they must match the getters above.
         */
        fun newInstance(
            permissionBody: PermissionBody,
            permissions: Array<String>,
            isNeedToGoSettings: Boolean,
        ): PermissionDialog {
            val dialog = PermissionDialog()
            val bundle = Bundle()
            bundle.putParcelable("permission_body", permissionBody)
            bundle.putStringArray("permissions", permissions)
            bundle.putBoolean("need_settings", isNeedToGoSettings)
            dialog.arguments = bundle
            return dialog
        }

    }

}

@Preview
@Composable
private fun PermissionScreenPreview() {
    InitiumTheme {
        BoxWithConstraints {
            PermissionScreen(
                imageResId = R.drawable.illustration_camera_permission,
                titleKey = "access_camera_title",
                detailTitleKey = "access_camera_detailTitle",
                localizationManager = EmptyLocalizationManager(),
                onPermissionResult = { },
                onCancel = { },
            )
        }
    }
}
