/*
 * Non-instantiable final class: a private constructor and no members.
 */
package my.beeline.hub.data.briretec;

public final class BriretecResourceIds {
    private BriretecResourceIds() {
    }
}
