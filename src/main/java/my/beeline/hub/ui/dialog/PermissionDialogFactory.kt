/*
 * Builds and shows a permission dialog for one runtime permission. It asks the system whether a
 * rationale should be shown and combines that with isShowSettings to choose the settings variant
 * or the plain variant of the dialog type. An inline DialogAction handed to PermissionDialog sends
 * confirm either to this app's settings page or to the supplied launcher. Cancel goes to the
 * optional callback and, if requested, to back navigation.
 */
package my.beeline.hub.ui.dialog

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import my.beeline.hub.core.common.PermissionBody

object PermissionDialogFactory {
    fun getPermissionDialog(
        resultLauncher: ActivityResultLauncher<String>,
        activity: FragmentActivity,
        permission: String,
        permissionBody: PermissionBody? = null,
        isNeedBack: Boolean = false,
        onCancelClicked: (() -> Unit)? = null,
        isShowSettings: Boolean = true,
    ) {
        val isShouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        // True only when both hold; for example, a rationale of true with isShowSettings false
        // gives the plain type and a launcher request.
        val openSettings = (isShouldShowRequestPermissionRationale && isShowSettings)

        val permissionTypes = when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                if (openSettings) PermissionTypes.SettingsLocation else PermissionTypes.Location
            }
            Manifest.permission.CAMERA -> {
                if (openSettings) PermissionTypes.SettingsCamera else PermissionTypes.Camera
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                if (openSettings) PermissionTypes.SettingsPhoto else PermissionTypes.Photo
            }
            Manifest.permission.READ_CONTACTS -> {
                if (openSettings) PermissionTypes.SettingsContacts else PermissionTypes.Contacts
            }
            else -> {
                // Every permission not listed above falls here and gets the Notifications pair.
                if (openSettings) PermissionTypes.SettingsNotifications else PermissionTypes.Notifications
            }
        }

        val action = object : DialogAction {
            override fun onCancel() {
                onCancelClicked?.invoke()
                // The callback runs first; then, if isNeedBack, the activity handles back as
                // though pressed.
                if (isNeedBack) activity.onBackPressed()
            }

            override fun onResult() {
                if (openSettings) {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI points the settings screen at this app's own details
                        // page.
                        data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(this)
                    }
                } else {
                    resultLauncher.launch(permission)
                }
            }
        }

        val dialog = PermissionDialog.newInstance(permissionTypes, action, permissionBody)
        // No tag is passed, so the fragment is shown without a lookup name.
        dialog.show(activity.supportFragmentManager, null)
    }
}
