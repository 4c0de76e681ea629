/*
 * Non-instantiable final class: a private constructor and no members.
 */
package my.beeline.hub.data.games;

public final class GamesResourceIds {
    private GamesResourceIds() {
    }
}
