/*
 * Model for a permission popup: title, description, snackbar-duration data, and confirm and
 * dismiss actions.
 */
package app.popup;

import app.compose.lambdas.SnackbarDuration;

public interface PermissionDialogModel {
    String getTitle();

    String getDescription();

    SnackbarDuration getData();

    void confirm();

    void dismiss();
}
