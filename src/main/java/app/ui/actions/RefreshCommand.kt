package app.ui.actions

import app.telnero.TelneRoTicketsViewModel
import app.ui.navigation.TelneRoTicketIntentFactory

/**
 * R8-merged one-argument action; [kind] selects the branch, applied to [target]. Only kind 21 is
 * created in this code: the ticket click of the Happy Star tickets list, which opens the ticket
 * with the clicked id (as the Kotlin `happy_star.tickets.TelneRoTicketsViewModel`'s
 * `onTicketClickListener` does).
 */
class RefreshCommand(val kind: Int, val target: Any?) : Function1<Long, Unit> {
    override fun invoke(ticketId: Long) {
        when (kind) {
            21 -> (target as TelneRoTicketsViewModel).userSession.navigateTo(TelneRoTicketIntentFactory(ticketId))
            else -> throw IllegalArgumentException("RefreshCommand kind $kind")
        }
    }
}
