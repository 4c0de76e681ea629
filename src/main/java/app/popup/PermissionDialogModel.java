package app.popup;

import Um.e_2;

/**
 * Content and actions of a permission popup; confirm and dismiss close it.
 */
public interface PermissionDialogModel {
    String getTitle();

    String getDescription();

    e_2 getData();

    void confirm();

    void dismiss();
}
