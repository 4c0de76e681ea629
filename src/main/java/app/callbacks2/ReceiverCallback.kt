package app.callbacks2

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import my.beeline.selfservice.data.IdData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import simply.card.JalleVioContract

/**
 * Kind 0 and 1 pick the receiver type, and every other kind, negative ones included, treats it as
 * a JalleVioContract.
 */
class ReceiverCallback(private val kind: Int, private val receiver: Any?) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The value cast must match the kind, or the call throws before reaching the receiver.
            0 -> (receiver as UserRegisterComponent).onIdDataClicked(value as IdData)
            1 -> (receiver as ShowcaseComponent<*>).onClick(value as ClickData)
            else -> (receiver as JalleVioContract).onCardNumberChanged(value as String)
        }
    }
}
