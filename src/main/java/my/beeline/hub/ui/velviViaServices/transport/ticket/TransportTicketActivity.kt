/*
 * Shows a single transport ticket. createTicketIntent stores the form model and a source string
 * under private keys, and onCreate moves both into the TicketFragment's arguments and adds it.
 * Back press depends on the fragment's source property. When that is FROM_TRANSPORT_STATUS it
 * restarts MainActivity in a fresh task; otherwise it simply finishes.
 */
package my.beeline.hub.ui.velviViaServices.transport.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.ui.main.MainActivity
import app.ui.base.BaseActivity2

class TransportTicketActivity : BaseActivity2() {

    private var ticketFragment: TicketFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.ticket)

        ticketFragment = TicketFragment()

        val intent = intent

        val args = Bundle()

        // Both extras are required: the !! throws if either is absent from the intent, so callers
        // must pass a non-null fromTicketsList.
        args.putString(
            "ARGS_FROM_TICKETS_LIST",
            intent.getStringExtra(INTENT_FROM_TICKETS_LIST)!!)
        args.putParcelable(
            "ARGS_TRANSPORT_FORM_MODEL",
            intent.getParcelableExtra<TransportFormModel>(INTENT_TRANSPORT_FORM)!!)

        ticketFragment!!.setArguments(args)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        addFragment(ticketFragment!!, savedInstanceState)
    }

    override fun onBackPressed() {
        if (ticketFragment?.source == "FROM_TRANSPORT_STATUS") {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this
            // one included, and makes MainActivity the new root. That is why this path has no
            // finish call.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else finish()
    }

    companion object TicketIntentFactory {
        private const val INTENT_TRANSPORT_FORM = "INTENT_TRANSPORT_FORM"
        private const val INTENT_FROM_TICKETS_LIST = "INTENT_FROM_TICKETS_LIST"

        fun createTicketIntent(
            context: Context?,
            transportFormModel: TransportFormModel,
            fromTicketsList: String?):
                Intent {
                    return Intent(context, TransportTicketActivity::class.java).apply {
                        val mBundle = Bundle()
                        mBundle.putParcelable(INTENT_TRANSPORT_FORM, transportFormModel)
                        mBundle.putString(INTENT_FROM_TICKETS_LIST, fromTicketsList)
                        putExtras(mBundle)
                    }
                }
    }
}
