/*
 * Pairs a required name with an optional code that may be null.
 */
package app.design.component

data class VersionDescription(
    val name: String,
    val code: String?,
)
