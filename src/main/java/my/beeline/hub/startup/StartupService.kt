/*
 * Single-method startup hook; as a fun interface, a lambda can implement it.
 */
package my.beeline.hub.startup

fun interface StartupService {
    fun startup()
}
