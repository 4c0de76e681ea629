/*
 * Process-wide mutable holder for the application id; reading it before it is assigned throws.
 */
package my.beeline.hub.metadata

@Deprecated("Используйте PackageInfoService")
object AppIdHolder {
    lateinit var applicationId: String
}
