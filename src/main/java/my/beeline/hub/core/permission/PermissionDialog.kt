/*
 * Shows a full-screen permission prompt as a Compose-built DialogFragment and reports the outcome
 * to a DialogAction host. newInstance packs the body, the permission list and the settings flag
 * into the fragment arguments, and the getters read them back on each access. The accept button
 * either opens the app's system settings page or runs a multiple-permission request. That
 * request's result is filtered to the granted names and passed to onPermissionResult, and then the
 * dialog closes. The decline button calls onDialogCancel and closes the dialog. PermissionScreen
 * is a stateless layout that resolves every visible string through a LocalizationManager.
 */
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
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.core.common.PermissionBody
import my.beeline.hub.core.permission.PermissionDialogTags.CLOSE_BUTTON
import my.beeline.hub.core.permission.PermissionDialogTags.SUCCESS_BUTTON
import my.beeline.hub.core.permission.PermissionDialogTags.TEXT_FIELD
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

/**
 * Must be created through newInstance, because the argument getters throw when the bundle or its
 * keys are missing.
 */
class PermissionDialog : DialogFragment() {

    // The host activity, or the parent fragment when the activity does not implement DialogAction.
    internal val listener: DialogAction by lazy {
        try {
            requireActivity() as DialogAction
        } catch (ex: Exception) {
            // If the activity cast fails, the parent fragment is tried instead. If there is no
            // parent, or the parent does not implement DialogAction either, this second cast
            // throws on first access to listener.
            parentFragment as DialogAction
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens at
     * construction, before the fragment is created, as the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        val permissions: List<String> = result.filter { it.value }.map { it.key }
        listener.onPermissionResult(permissions)
        // When the fragment is not resumed, its state may already be saved and a plain dismiss
        // would throw, so the state-loss variant is used in that case.
        if (!isResumed) dismissAllowingStateLoss() else dismiss()
    }

    /**
     * Read from the arguments on every access. requireNotNull throws IllegalArgumentException if
     * the key written by newInstance is absent.
     */
    private val permissionBody: PermissionBody
        get() = requireNotNull(requireArguments().getParcelable<PermissionBody>("permission_body"))

    private val permissions: Array<String>
        get() = requireNotNull(requireArguments().getStringArray("permissions"))

    /**
     * Defaults to false when the key is absent, which selects the runtime permission request path.
     */
    private val isNeedToGoSettings: Boolean
        get() = requireArguments().getBoolean("need_settings")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate. The
        // fullscreen theme makes the dialog cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // This changes the host activity's window, not the dialog's own, giving it a white status
        // bar.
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
            // A null imageResId becomes 0, which PermissionScreen treats as no image. The text
            // fields are passed on as localization keys, not display text.
            PermissionScreen(
                iconRes = body.imageResId ?: 0,
                title = body.title,
                desc = body.detailTitle,
                acceptText = body.allowText,
                declineText = body.denyText,
                onSuccess = {
                    if (isNeedToGoSettings) {
                        // Permission can only be granted from the app's system settings page
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null),
                            )
                        )
                        // On the settings path neither listener callback fires; the dialog only
                        // closes after starting the settings screen.
                        dismiss()
                    } else {
                        // The dialog stays open until the launcher callback delivers the result,
                        // notifies the listener and dismisses.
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

        fun newInstance(
            permissionBody: PermissionBody,
            permissions: Array<String>,
            isNeedToGoSettings: Boolean,
        ): PermissionDialog {
            val dialog = PermissionDialog()
            // The keys written here must match the ones the getters read. Arguments survive
            // fragment recreation, which constructor parameters would not.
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
            // Passes a manager directly, so the koinInject default is not used in the preview.
            PermissionScreen(
                iconRes = R.drawable.illustration_camera_permission,
                title = "access_camera_title",
                desc = "access_camera_detailTitle",
                manager = EmptyLocalizationManager(),
                onSuccess = { },
                onCancel = { },
            )
        }
    }
}

@Preview
@Composable
fun PreviewPermissionScreen() {
    InitiumTheme {
    }
}

/**
 * The default accept and decline texts are keys as well.
 */
@Composable
fun PermissionScreen(
    @DrawableRes iconRes: Int,
    title: String,
    desc: String,
    acceptText: String = "permission_accept",
    declineText: String = "permission_decline",
    manager: LocalizationManager = koinInject(),
    onCancel: () -> Unit,
    onSuccess: () -> Unit
) {
    // The buttons live in the bottom bar, so the content column applies innerPadding to stay clear
    // of them.
    Scaffold(scaffoldState = rememberScaffoldState(),
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        bottomBar = {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // IntrinsicSize.Max on the row, combined with fillMaxHeight on each button, makes
                // both buttons as tall as the taller one, for example when one label wraps onto
                // two lines. weight(1f) splits the remaining width equally after the 16.dp gap.
                InitiumStandardButton(
                    text = manager.getString(declineText),
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .testTag(CLOSE_BUTTON),
                    colors = InitiumButtonDefaults.Colors.secondary()
                )

                // Accept sits to the right of decline and uses the default button colors, while
                // decline uses the secondary colors.
                InitiumStandardButton(
                    text = manager.getString(acceptText),
                    onClick = onSuccess,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .testTag(SUCCESS_BUTTON),
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(start = 16.dp, top = 64.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 0 is never a valid resource id, so it marks a missing icon and painterResource is
            // skipped. The spacer below still renders.
            if (iconRes != 0) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The title is resolved as a key through the manager. Its test tag lets UI tests
            // locate the title text.
            Text(
                text = manager.getString(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEXT_FIELD),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The description is likewise a key, shown centered in the secondary text color with
            // extra side padding.
            Text(
                text = manager.getString(desc),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.subtitle1,
                color = InitiumTheme.colors.textColors.secondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    }
}
