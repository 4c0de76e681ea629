/*
 * Zero-argument bound reference whose invoke dispatches only on kind, calling the matching method
 * on the cast receiver and returning Unit. The owner, name and signature passed to the base
 * describe the reference, but they do not pick the call. They can therefore name a different
 * method than the one run, as with the kind 0 instance MessengerPagerContent builds for switching
 * accounts.
 */
package messenger.root

import phone.mask.ContactComponent
import app.di5.DashboardView
import kotlin.jvm.internal.FunctionReferenceImpl
import messenger.chat.MessengerChatCallbacks
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView
import app.otp.OtpComponent
import app.payment.lifecycle.PaymentView
import app.mnp.number.PhoneNumberComponent
import syrilix.SyriLixComponent

class BackClickRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    // Reference to onBackClick: kind 2 binds to PaymentView, any other kind to ContactComponent.
    constructor(kind: Int, receiver: Any?) : this(
        0,
        receiver,
        if (kind == 2) PaymentView::class.java else ContactComponent::class.java,
        "onBackClick",
        "onBackClick()V",
        0,
        kind
    )

    /**
     * Kinds 0 to 6 are mapped explicitly; any other kind closes the share-traffic screen.
     */
    override fun invoke(): Any? {
        // The receiver must match the kind; for example, kind 3 with any other receiver type fails
        // at the cast.
        when (kind) {
            0 -> (receiver as MessengerChatCallbacks).openChangeAccount()
            1 -> (receiver as ContactComponent).goBack()
            2 -> (receiver as PaymentView).onClose()
            3 -> (receiver as PhoneNumberComponent).onDismissPressed()
            4 -> (receiver as OtpComponent).onClose()
            5 -> (receiver as ProductDetailsView).onDismiss()
            6 -> (receiver as DashboardView).onRefresh()
            else -> (receiver as SyriLixComponent).close()
        }
        // Unit is returned whatever the called method returns.
        return Unit
    }
}
