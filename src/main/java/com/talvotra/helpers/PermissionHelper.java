package com.talvotra.helpers;

/**
 * Holder of the permission entries that {@link Permissions} builds: each names one Android
 * permission with the title and rationale shown when asking for it.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * One permission request: the permission string, the dialog title and the rationale text.
     */
    public static final class PermissionModel {

        public final String permission;

        public final String title;

        public final String rationale;

        public PermissionModel(String permission, String title, String rationale) {
            this.permission = permission;
            this.title = title;
            this.rationale = rationale;
        }
    }
}
