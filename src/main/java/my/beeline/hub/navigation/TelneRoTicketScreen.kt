/*
 * Opens TelneRoTicketActivity for a single ticket, which is identified by the numeric ticket id
 * passed to the activity's intent factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail.TelneRoTicketActivity

class TelneRoTicketScreen(private val ticketId: Long) : Screen() {

    override fun getActivityIntent(context: Context) =
        TelneRoTicketActivity.getIntent(context, ticketId)
}
