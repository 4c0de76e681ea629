/*
 * Turns the permission request outcome into the list of denied names and reports it to the
 * activity callback, or else the parent fragment's. It then signals the parent fragment manager
 * with an empty result and dismisses the dialog.
 */
package app.permission

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback

class PermissionResultListener(val dialog: PermissionDialog) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(resultValue: Map<String, Boolean>) {
        val permissions = resultValue.filterValues { !it }
        val notGranted = permissions.map { it.key }

        val fragmentCallback =
            (dialog.activity as? PermissionCallback) ?: (dialog.parentFragment as? PermissionCallback)
        fragmentCallback?.onPermissionResult(notGranted)

        dialog.parentFragmentManager.setFragmentResult("fragment_permission_result", Bundle.EMPTY)
        dialog.dismiss()
    }
}
