/*
 * Builds PermissionDialog instances, choosing the screen texts and whether the accept button
 * should open the app's system settings. Each overload takes the settings flag from
 * ActivityCompat.shouldShowRequestPermissionRationale, which is true after the user has denied an
 * earlier request for that permission. When the flag is set, bodyForPermission supplies the
 * "disabled" texts for a permission. Otherwise, the single-permission overload picks first-request
 * texts matched by permission name. The overload that takes a PermissionBody uses the caller's
 * content and only computes the flag.
 */
package my.beeline.hub.core.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import my.beeline.hub.core.common.PermissionBody

object PermissionDialogFactory {

  /**
   * The dialog receives every requested permission, not only the ones counted here, so the runtime
   * request covers them all.
   */
  fun getPermissionDialog(activity: FragmentActivity, permissions: Array<String>): DialogFragment {
    val deniedPermissions: MutableList<String> = ArrayList()
    for (permission in permissions) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        deniedPermissions.add(permission)
      }
    }
    val deniedCount = deniedPermissions.size
    // One flagged permission is enough to send the user to settings. For example, [CAMERA,
    // READ_CONTACTS] with only contacts flagged gives a count of 1 and a settings flag of true.
    val needToGoToSettings = deniedCount != 0

    val cameraPlaceholder = PermissionBody(
        title = "access_camera_title",
        detailTitle = "access_camera_detailTitle",
        imageResId = R.drawable.illustration_camera_permission,
        allowText = "permission_accept",
        denyText = "permission_decline",
    )

    // Only a count of exactly one gets permission-specific texts. Zero or several flagged
    // permissions fall back to the camera texts, so two flagged permissions show the camera
    // screen.
    val permissionBody = when (deniedCount) {
      1 -> bodyForPermission(deniedPermissions[0])
      0 -> cameraPlaceholder
      else -> cameraPlaceholder
    }
    return PermissionDialog.newInstance(permissionBody, permissions, needToGoToSettings)
  }


  fun getPermissionDialog(
    activity: FragmentActivity,
    permission: String,
    permissionContent: PermissionBody,
  ): DialogFragment {
    // Caller-supplied content is used unchanged; only the settings flag depends on the
    // permission's state.
    val needToGoToSettings: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        permission
    )

    return PermissionDialog.newInstance(
        permissionContent,
        arrayOf(permission),
        needToGoToSettings
    )
  }


  fun getPermissionDialog(
    activity: FragmentActivity,
    permission: String,
  ): DialogFragment {
    val needToGoToSettings: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
        permission
    )
    // With the flag set, the disabled texts from bodyForPermission are used; otherwise,
    // first-request texts are chosen by permission name.
    val permissionBody = needToGoToSettings.let {
      if (it) {
        bodyForPermission(permission)
      } else {
        // Any permission not listed in this when falls through to the notification texts.
        when (permission) {
          Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionBody(
                  title = "access_location_title",
                  detailTitle = "access_location_detailTitle",
                  imageResId = R.drawable.illustration_location_permission,
                  allowText = "permission_accept",
                  denyText = "permission_decline",
          )

          Manifest.permission.CAMERA -> PermissionBody(
                  title = "access_camera_title",
                  detailTitle = "access_camera_detailTitle",
                  imageResId = R.drawable.illustration_camera_permission,
                  allowText = "permission_accept",
                  denyText = "permission_decline",
          )

          Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionBody(
                  title = "access_library_title",
                  detailTitle = "access_library_detailTitle",
                  imageResId = R.drawable.illustration_photo_permission,
                  allowText = "permission_accept",
                  denyText = "permission_decline",
          )

          Manifest.permission.READ_CONTACTS -> {
            PermissionBody(
                    title = "access_contacts_title",
                    detailTitle = "access_contacts_detailTitle",
                    imageResId = R.drawable.illustration_contacts_permission,
                    allowText = "permission_accept",
                    denyText = "permission_decline",
            )
          }

          else -> PermissionBody(
                  title = "access_notification_title",
                  detailTitle = "access_notification_detailTitle",
                  imageResId = R.drawable.illustration_notification_permission,
                  allowText = "permission_accept",
                  denyText = "permission_decline",
          )
        }
      }
    }
    // The single permission is wrapped in an array because PermissionDialog always launches a
    // multiple-permission request.
    return PermissionDialog.newInstance(permissionBody, arrayOf(permission), needToGoToSettings)
  }


  /**
   * The location, library and fallback notification bodies have no image, which the dialog turns
   * into 0 and leaves blank. Camera reuses the first-request texts rather than a disabled variant.
   * Every other branch uses permission_disabled_accept as the accept label.
   */
  fun bodyForPermission(permission: String): PermissionBody = when (permission) {
    Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionBody(
            title = "permission_disabled_location_title",
            detailTitle = "permission_disabled_location_detailTitle",
            imageResId = null,
            allowText = "permission_disabled_accept",
            denyText = "permission_decline",
    )

    Manifest.permission.READ_CONTACTS -> PermissionBody(
            title = "permission_disabled_contacts_title",
            detailTitle = "permission_disabled_contacts_detailTitle",
            imageResId = R.drawable.illustration_contacts_permission,
            allowText = "permission_disabled_accept",
            denyText = "permission_decline",
    )

    Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionBody(
            title = "permission_disabled_library_title",
            detailTitle = "permission_disabled_library_detailTitle",
            imageResId = null,
            allowText = "permission_disabled_accept",
            denyText = "permission_decline",
    )

    Manifest.permission.CAMERA -> PermissionBody(
            title = "access_camera_title",
            detailTitle = "access_camera_detailTitle",
            imageResId = R.drawable.illustration_camera_permission,
            allowText = "permission_accept",
            denyText = "permission_decline",
    )

    else -> PermissionBody(
            title = "permission_disabled_notification_title",
            detailTitle = "permission_disabled_notification_detailTitle",
            imageResId = null,
            allowText = "permission_disabled_accept",
            denyText = "permission_decline",
    )
  }

}
