/*
 * Declares the invite screen's contract: a state flow that carries its texts and FAQ entries, and
 * primary and secondary click handlers for the UI to call.
 */
package app.seb.invite2

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.Accordeon

interface SebInviteComponent {
    val state: StateFlow<State>

    fun onPrimaryClick()

    fun onSecondaryClick()

    data class State(
        val title: String,
        val primaryBtn: String,
        val header1: String,
        val subHeader1: String,
        val header2: String,
        val subHeader2: String,
        val header3: String,
        val subHeader3: String,
        val faqTitle: String,
        val faq: List<Accordeon>,
    )
}
