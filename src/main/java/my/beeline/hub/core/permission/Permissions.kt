/*
 * Narrows the given permissions to those the app does not yet hold, returning an empty array when
 * every one is granted or none is passed in.
 */
package my.beeline.hub.core.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

public fun Context.filterPermissions(vararg permission: String): Array<String> {
    val list = mutableListOf<String>()
    permission.forEach {
        // WRITE_EXTERNAL_STORAGE is skipped from Android Q on
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || it != Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        ) {
            list += it
        }
    }
    // The result keeps the input order and repeats any duplicate that is still ungranted.
    return list.toTypedArray()
}
