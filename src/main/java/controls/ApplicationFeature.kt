package controls

/**
 * A feature the app sets up when its module is created; it adds no members, the implementing
 * class does its work in its constructor (app.player.ApplicationInitializer).
 */
interface ApplicationFeature
