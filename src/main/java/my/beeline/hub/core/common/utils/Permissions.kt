/*
 * Returns, in input order, the given permissions not yet granted to this context; empty when all
 * are granted.
 */
package my.beeline.hub.core.common.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.filterPermissions(vararg permission: String) = permission
    .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
    .toTypedArray()
