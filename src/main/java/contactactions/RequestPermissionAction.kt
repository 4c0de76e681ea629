package contactactions

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * The permission button's click: asks the system for the permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class RequestPermissionAction(
    private val permissionState: PermissionState,
) : () -> Unit {
    override fun invoke() {
        permissionState.launchPermissionRequest()
    }
}
