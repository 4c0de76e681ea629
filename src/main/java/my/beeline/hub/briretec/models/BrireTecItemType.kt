/*
 * The three Briretec item categories: movies, free channels and sport channels.
 */
package my.beeline.hub.briretec.models

enum class BrireTecItemType {
    MOVIE, FREE_CHANNEL, SPORT_CHANNEL
}
