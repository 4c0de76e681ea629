/*
 * Filters permission names down to those the context does not yet hold, keeping input order. Empty
 * input, or all permissions granted, gives an empty array that is ready for a multiple-permissions
 * request.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun getUngrantedPermissions(context: Context, vararg permissions: String): Array<String> {
        val result = mutableListOf<String>()
        permissions.forEach {
            // WRITE_EXTERNAL_STORAGE is not requested on API 29 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                // do nothing
            } else if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                result.add(it)
            }
        }

        return result.toTypedArray()
    }
}
