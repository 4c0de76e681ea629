package app.maps.glue;

import android.content.DialogInterface;

import androidx.fragment.app.m_2;

import my.beeline.hub.ui.main.info.maps.MapsFragment;

import app.main.navigation.PermissionRequester;

/**
 * On click, asks the fragment for coarse location with request code 1451.
 */
public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final m_2 fragment;

    public LocationPermissionClickListener(m_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MapsFragment.Companion companion = MapsFragment.Companion;
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION"};
        // The result handler must check for the same code 1451 to match this request.
        PermissionRequester.request(1451, fragment, permissions);
    }
}
