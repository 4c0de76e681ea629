/*
 * One-method contract; InAppUpdateService returns an implementation inside Result.Success.
 */
package my.beeline.hub.updater.shared

interface CompletableInAppUpdate {
    fun complete()
}
