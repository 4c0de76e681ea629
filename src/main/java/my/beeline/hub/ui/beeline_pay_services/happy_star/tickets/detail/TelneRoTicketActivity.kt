/*
 * Shows the details of one ticket by adding the fragment that TelneRoTicketFragment.getInstance
 * builds for the ticketId extra.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R

class TelneRoTicketActivity : BaseActivity() {

    companion object {
        /**
         * The id is stored under the same ticketId key that onCreate reads.
         */
        fun getIntent(context: Context, ticketId: Long): Intent =
            Intent(context, TelneRoTicketActivity::class.java).putExtra("ticketId", ticketId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.happy_star_title)

        // A missing extra yields -1, which is passed to getInstance unchanged.
        val ticketId = intent.getLongExtra("ticketId", -1L)
        addFragment(TelneRoTicketFragment.getInstance(ticketId), savedInstanceState)
    }
}
