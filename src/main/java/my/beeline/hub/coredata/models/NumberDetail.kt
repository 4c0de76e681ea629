/*
 * Holds a title, a description and a nullable unlimited flag, with value equality.
 */
package my.beeline.hub.coredata.models

data class NumberDetail(
    val title: String?,
    val desc: String?,
    val isUnlimited: Boolean?
)
