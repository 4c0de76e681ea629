/*
 * Mutable holder for one flag, decided, which starts false.
 */
package app.dashboard3;

public final class PermissionDecisionState {
    public boolean decided;
}
