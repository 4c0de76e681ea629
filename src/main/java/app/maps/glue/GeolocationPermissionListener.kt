/*
 * Answers the WebView geolocation callback stored on MapsFragment with the outcome of the
 * permission request; a null callback makes both branches no-ops.
 */
package app.maps.glue

import androidx.activity.result.ActivityResultCallback
import my.beeline.hub.ui.main.info.maps.MapsFragment

class GeolocationPermissionListener(
    private val mapsFragment: MapsFragment,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            mapsFragment.geolocationCallback?.invoke(
                mapsFragment.geolocationOrigin,
                true,
                true
            )
        } else {
            // Denial is not retained, so the page can prompt again on its next request.
            mapsFragment.geolocationCallback?.invoke(
                mapsFragment.geolocationOrigin,
                false,
                false
            )
        }
    }

}
