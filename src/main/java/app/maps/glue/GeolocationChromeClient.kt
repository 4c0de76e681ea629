package app.maps.glue

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import my.beeline.hub.ui.main.info.maps.MapsFragment
import app.ui.permission.PermissionDialogLauncher

class GeolocationChromeClient(
    private val mapsFragment: MapsFragment,
) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        super.onGeolocationPermissionsShowPrompt(
            origin,
            callback
        )
        // Stored on the fragment so the permission result listener can answer this prompt after
        // the system dialog returns.
        mapsFragment.geolocationCallback = callback
        mapsFragment.geolocationOrigin = origin

        // If the fragment is detached there is no activity, and the prompt is left unanswered.
        mapsFragment.activity?.let { activity ->
            val permissionGranted = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            // Only coarse location is checked; fine location is never requested here.
            if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // After an earlier denial, a dialog explains the need instead of launching the
                // system request again.
                if (shouldShowRequestPermissionRationale) {
                    AlertDialog.Builder(
                        activity
                    )
                        .setMessage(mapsFragment.settingsProvider.translate("turn_on_gps"))
                        .setNeutralButton(
                            android.R.string.ok,
                            LocationPermissionClickListener(activity)
                        )
                        .show()
                } else {
                    // First request, or the user chose not to be asked again; the launcher result
                    // reaches the permission result listener.
                    PermissionDialogLauncher.show(
                        mapsFragment.permissionLauncher,
                        mapsFragment.requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                }
            } else {
                // Permission already held, so the page origin is allowed and remembered without
                // asking.
                mapsFragment.geolocationCallback?.invoke(
                    mapsFragment.geolocationOrigin,
                    true,
                    true
                )
            }
        }
    }
}
