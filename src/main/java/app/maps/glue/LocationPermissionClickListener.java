/*
 * Answers any button of a dialog by asking, through ActivityCompat.requestPermissions, for coarse
 * location permission on behalf of the stored activity with request code 1451. The dialog and
 * which arguments are not read. The result comes back in that activity's permission callback under
 * the same code.
 */
package app.maps.glue;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import my.beeline.hub.ui.main.info.maps.MapsFragment;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity fragment;

    public LocationPermissionClickListener(FragmentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MapsFragment.Companion companion = MapsFragment.Companion;
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION"};
        ActivityCompat.requestPermissions(fragment, permissions, 1451);
    }
}
