package app.header.ui

import app.velvivia.mypayments.MyPaymentsActions
import briretec.talrovo.TalroVoComponent
import elroVex.ui.FavoriteServiceItem
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import simply.balance.BalanceComponent

/**
 * The kind picks the receiver and argument types: 0 favorite service item, 1 highlight click data,
 * else a Boolean attach state.
 */
private class ClickFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // Casts are unchecked, so a receiver or argument that does not match the kind throws
            // ClassCastException.
            0 -> (receiver as MyPaymentsActions).onFavoriteServiceClick(p1 as FavoriteServiceItem)
            1 -> (receiver as TalroVoComponent).onHighlightClick(p1 as ClickData)
            else -> (receiver as BalanceComponent).onBindChanged(p1 as Boolean)
        }
    }
}
