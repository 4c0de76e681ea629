/*
 * A navigation screen that builds the intent for the ticket detail activity of one ticket id.
 */
package app.ui.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TelneRoTicketActivity
import navigation4.Screen

class TelneRoTicketIntentFactory(private val ticketId: Long) : Screen {

    override fun getScreenName(): String {
        // Every instance returns the same name, whatever its ticketId.
        return TelneRoTicketIntentFactory::class.java.name
    }

    override fun createIntent(context: Context): Intent? {
        return TelneRoTicketActivity.newIntent(context, ticketId)
    }
}
