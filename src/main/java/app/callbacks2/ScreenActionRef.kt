/*
 * Wraps one of three back-style receiver methods as a zero-argument function: kinds 0 and 1 pick
 * their receivers, and every other kind, negatives included, casts to JalleVioContract.
 */
package app.callbacks2

import my.beeline.hub.feature.pin.feature.create.root.CreatePinRoot
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import simply.card.JalleVioContract

class ScreenActionRef(private val kind: Int, private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as UserRegisterComponent).onBackClicked()
            1 -> (receiver as CreatePinRoot).onBackClicked()
            else -> (receiver as JalleVioContract).onShowCardInfo()
        }
    }
}
