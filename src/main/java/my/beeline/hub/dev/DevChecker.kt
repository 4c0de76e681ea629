package my.beeline.hub.dev

/**
 * Tells whether this build is a developer build; dev-only behaviour is enabled only then.
 */
interface DevChecker {
    fun isDev(): Boolean
}
