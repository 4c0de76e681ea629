/*
 * Lists the three kinds of action a notification can offer.
 */
package my.beeline.hub.feature.messenger.api.model.notifications

enum class ActionsType {
    SHARE,
    COPY,
    DELETE
}
