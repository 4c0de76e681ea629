/*
 * Non-instantiable final class: a private constructor and no members.
 */
package my.beeline.hub.data.stories;

public final class StoriesResourceIds {
    private StoriesResourceIds() {
    }
}
