/*
 * Turns a possibly null Total into the incoming/outgoing balance row model by copying its income
 * and outcome titles and texts; a null total gives a model whose four fields are all null.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers

import my.beeline.hub.data.models.details.Total
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.IncomingOutgoingBalanceViewHolder

class IncomingOutgoingBalanceModelMapper {

    companion object {
        fun map(total: Total?): IncomingOutgoingBalanceViewHolder.IncomingOutgoingBalanceModel {
            return IncomingOutgoingBalanceViewHolder.IncomingOutgoingBalanceModel(
                incomingLabel = total?.incomeTitle,
                incomingValue = total?.incomeText,
                outgoingLabel = total?.outcomeTitle,
                outgoingValue = total?.outcomeText
            )
        }
    }

}
