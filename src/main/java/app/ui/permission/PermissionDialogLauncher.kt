package app.ui.permission

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the system dialog that asks for one runtime permission; the answer reaches the callback
 * the launcher was registered with.
 */
object PermissionDialogLauncher {

    fun show(launcher: ActivityResultLauncher<String>, requestedPermission: Activity, permissionKey: String) {
        launcher.launch(permissionKey)
    }
}
