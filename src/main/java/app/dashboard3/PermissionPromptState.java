/*
 * Mutable holder for one flag, shown, which starts false until set.
 */
package app.dashboard3;

public final class PermissionPromptState {
    public boolean shown;
}
