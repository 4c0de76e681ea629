/*
 * Non-instantiable final class: a private constructor and no members.
 */
package my.beeline.hub.data.preferences;

public final class PreferencesResourceIds {
    private PreferencesResourceIds() {
    }
}
