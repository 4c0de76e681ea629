package my.beeline.hub.data.games.data

/**
 * UNSUPPORTED holds any game kind that has no constant of its own here.
 */
enum class GameKind{
    FREE,
    INSTAWIN,
    LOTTERY,
    //TODO что делать с этим
    UNSUPPORTED
}
