package controls

/**
 * A feature a component's module creates; it adds no members, the implementing class keeps what
 * it needs in its constructor (app.player.ComponentBinder).
 */
interface ComponentFeature
