/*
 * Holds a version name and an optional code for VersionText.
 */
package my.beeline.hub.design.component

data class VersionDescription(
    val name: String,
    val code: String?
)
