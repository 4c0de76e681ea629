/*
 * Routes a row tap by an integer code. Code 0 runs onRowClick for a group, codes 1 and 2 pass the
 * tapped ticket or contact to their adapter's listener, and any other code asks the account rename
 * view model to change the alias to the form's input.
 */
package app.ui.offers

import android.view.View
import app.binding2.InputFormBinding
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.models.velviVia.transport.TicketItemModel
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameFragment
import app.transport.tickets.TicketsAdapter
import payment.transfer.ContactAdapter

class RowClickListener(private val view: Any, private val method: Int, private val param: Any) :
    View.OnClickListener {

    // Group row click; the position is ignored and the group branch is always used.
    constructor(view: Any, param: GroupViewHolder, position: Int) : this(
        view, 0, param
    )

    override fun onClick(v: View?) {
        // Any code other than 0, 1 or 2, negatives included, reads the input text at click time,
        // so it reflects what the user has typed by then.
        when (method) {
            // Here the roles are swapped: view holds the GroupModel and param holds the holder,
            // which matches the secondary constructor's argument order.
            0 -> (param as GroupViewHolder).onRowClick(view as GroupViewHolder.GroupModel)
            1 -> (view as TicketsAdapter).listener.onItemClick(param as TicketItemModel)
            2 -> (view as ContactAdapter).listener.onItemClick(param as ContactModel)
            else -> (view as AccountRenameFragment).viewModel.value.changeAliasIfNeed(
                (param as InputFormBinding).input.text.toString()
            )
        }
    }

}
