/*
 * Immutable bundle of what a permission dialog needs: confirm and dismiss callbacks, whether to
 * show it and whether it can be dismissed, the host FragmentActivity, a launcher that takes a
 * String input, and the permission string. All fields are set once in the constructor and exposed
 * as public finals.
 */
package app.ui.permission;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PermissionDialogState {
    public final Function0<Unit> onConfirm;
    public final boolean showDialog;
    public final FragmentActivity fragmentManager;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final String permission;
    public final Function0<Unit> onDismiss;
    public final boolean dismissable;

    public PermissionDialogState(
            Function0<Unit> onConfirm,
            boolean showDialog,
            FragmentActivity fragmentManager,
            ActivityResultLauncher<String> permissionLauncher,
            String permission,
            Function0<Unit> onDismiss,
            boolean dismissable) {
        this.onConfirm = onConfirm;
        this.showDialog = showDialog;
        this.fragmentManager = fragmentManager;
        this.permissionLauncher = permissionLauncher;
        this.permission = permission;
        this.onDismiss = onDismiss;
        this.dismissable = dismissable;
    }
}
