/*
 * Opens a ticket detail screen for a ticket id. newIntent puts a Long under "ticketId", and
 * onCreate reads it back and passes it to a new TicketDetailFragment under the "betId" argument
 * key.
 */
package my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R

class TelneRoTicketActivity: BaseActivity2() {

    companion object {
        /**
         * This fallback is used when the intent has no "ticketId" extra. It is widened to Long
         * when read.
         */
        const val defaultTicketId = -1

        fun newIntent(context: Context, ticketId: Long): Intent =
            Intent(context, TelneRoTicketActivity::class.java).putExtra("ticketId", ticketId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.pay_services_title)
        val ticketID = intent.getLongExtra("ticketId", defaultTicketId.toLong())
        addFragment(TicketDetailFragment().apply {
            arguments = Bundle().apply {
                // This key must equal TicketDetailFragment.BUNDLE_KEY_BET_ID, which the fragment
                // reads in onViewCreated, or the fragment falls back to -1.
                putLong("betId", ticketID)
            }
        }, savedInstanceState)
    }
}
