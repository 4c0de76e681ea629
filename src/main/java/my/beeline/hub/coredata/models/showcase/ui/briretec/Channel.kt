/*
 * Immutable value holding one channel's id, title, icon URL, link and current program text.
 */
package my.beeline.hub.coredata.models.showcase.ui.briretec

data class Channel(
    val id: String,
    val title: String,
    val iconUrl: String,
    val link: String,
    val currentProgram: String
)
