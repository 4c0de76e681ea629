package app.devicedata

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks the user to allow notifications when the permission is not granted yet.
 */
class NotificationPermissionCollector(private val activity: Activity) {

    fun checkPermissionAllow() {
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), REQUEST_CODE)
        }
    }

    private companion object {
        // Named by its string, as MainActivity does, for SDKs that lack the constant.
        const val PERMISSION = "android.permission.POST_NOTIFICATIONS"
        const val REQUEST_CODE = 1001
    }
}
