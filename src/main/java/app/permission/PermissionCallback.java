/*
 * Callback for a permission dialog: it gets the granted permission names, or the dialog's cancel.
 */
package app.permission;

import java.util.List;

public interface PermissionCallback extends my.beeline.hub.core.permission.DialogAction {
    void onPermissionResult(List<String> grantedPermissions);
    void onDialogCancel();
}
