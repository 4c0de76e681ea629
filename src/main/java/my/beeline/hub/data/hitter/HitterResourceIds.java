/*
 * Non-instantiable final class: a private constructor and no members.
 */
package my.beeline.hub.data.hitter;

public final class HitterResourceIds {
    private HitterResourceIds() {
    }
}
