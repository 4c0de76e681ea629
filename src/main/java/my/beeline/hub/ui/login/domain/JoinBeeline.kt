/*
 * Holds a title and description text pair as one immutable value.
 */
package my.beeline.hub.ui.login.domain

data class JoinBeeline(
    val title: String,
    val desc: String,
)
