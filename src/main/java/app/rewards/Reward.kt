/*
 * Immutable value holding one reward's display text, icon, progress and target link.
 */
package app.rewards

data class Reward(
    val id: String,
    val title: String,
    val iconUrl: String,
    val progress: Float,
    val link: String,
)
