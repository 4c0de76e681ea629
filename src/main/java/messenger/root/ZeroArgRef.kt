/*
 * Zero-argument bound reference dispatching on kind: 0 calls openSupport, 1 calls
 * onSendSmsPressed, 2 calls onRetryClick, and any other kind calls close. Unit is always returned.
 * The name and signature given to the base do not affect the call, and MessengerPagerContent
 * passes navigateToCreateChat with kind 0.
 */
package messenger.root

import kotlin.jvm.internal.FunctionReferenceImpl
import messenger.chat.MessengerChatCallbacks
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView
import app.mnp.number.PhoneNumberComponent
import syrilix.SyriLixComponent

class ZeroArgRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as MessengerChatCallbacks).openSupport()
            1 -> (receiver as PhoneNumberComponent).onSendSmsPressed()
            2 -> (receiver as ProductDetailsView).onRetryClick()
            else -> (receiver as SyriLixComponent).close()
        }
        return Unit
    }
}
