package com.talvotra.helpers;

import android.Manifest;
import android.content.Context;

import com.talvotra.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 *  Factory to provide permission maps.
 * </p>
 */
public class Permissions {

    /**
     * Disable class instantiation.
     */
    private Permissions() {

    }

    /**
     * This method is used to get permissions related to media access.
     *
     * @param context Instance of the Context class.
     * @return Returns map of media permissions keyed by request code.
     */
    public static Map<Integer, PermissionHelper.PermissionModel> getMediaPermissions(Context context) {
        // LinkedHashMap keeps insertion order, so callers iterating the map see the request codes
        // in ascending order, 225 to 228.
        Map<Integer, PermissionHelper.PermissionModel> permissionPi = new LinkedHashMap<>();
        // Each request code must stay distinct across every map in this class, since the GPS map
        // continues at 229 and 230; a reused code would overwrite an entry if the maps are merged.
        permissionPi.put(225,
                new PermissionHelper.PermissionModel(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        context.getString(R.string.fly_title_permission_req),
                        context.getString(R.string.fly_info_msg_external_storage_permission_rationale))
        );
        permissionPi.put(226,
                new PermissionHelper.PermissionModel(Manifest.permission.RECORD_AUDIO,
                        context.getString(R.string.fly_title_permission_req),
                        context.getString(R.string.fly_info_msg_record_audio_permission_rationale))
        );
        permissionPi.put(227,
                new PermissionHelper.PermissionModel(Manifest.permission.READ_CONTACTS,
                        context.getString(R.string.fly_title_permission_req),
                        context.getString(R.string.fly_info_msg_contacts_permission_rationale))
        );
        permissionPi.put(228,
                new PermissionHelper.PermissionModel(Manifest.permission.CAMERA,
                        context.getString(R.string.fly_title_permission_req),
                        context.getString(R.string.fly_info_msg_camera_permission_rationale))
        );
        return permissionPi;
    }

    /**
     * Get permission map of gps.
     *
     * @param context Instance of the Context class.
     * @return get map of GPS permissions keyed by request code.
     */
    public static  Map<Integer, PermissionHelper.PermissionModel> getGPSPermission(Context context) {
        // Codes 229 and 230 continue after the media codes so a result can be traced back to one
        // permission.
        Map<Integer, PermissionHelper.PermissionModel> permissionPi = new LinkedHashMap<>();
        permissionPi.put(229,
                new PermissionHelper.PermissionModel(Manifest.permission.ACCESS_FINE_LOCATION,
                        context.getString(R.string.fly_title_permission_req),
                        context.getString(R.string.fly_info_msg_access_fine_location_permission_rationale))
        );
        // Coarse location reuses the fine-location rationale text, so both entries show the same
        // message to the user.
        permissionPi.put(230,
                new PermissionHelper.PermissionModel(Manifest.permission.ACCESS_COARSE_LOCATION,
                        context.getString(R.string.fly_title_permission_req),
                        context.getString(R.string.fly_info_msg_access_fine_location_permission_rationale))
        );
        return permissionPi;
    }
}
