package app.callbacks2

import app.di5.CalleNiaPresenter
import my.beeline.hub.ui.beeline_pay_services.categories.simply.SimplyComponent
import valvono.di.B2BServiceDescriptionView
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent

// Function reference whose target method is chosen by [kind].
class ReceiverNavAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Defaults kind to 2, so the receiver must be a SimplyComponent, matching the owner
     * class, name and signature passed here.
     */
    constructor(receiver: Any?) : this(0, receiver, SimplyComponent::class.java, "goToOnboarding", "goToOnboarding()V", 0, 2)

    override fun invoke(): Any? {
        // Any kind other than 0, 1 or 2 treats the receiver as B2BServiceDescriptionView.
        when (this.kind) {
            0 -> (this.receiver as UserRegisterComponent).onBackClicked()
            1 -> (this.receiver as CalleNiaPresenter).onRoamingClick()
            2 -> (this.receiver as SimplyComponent).goToOnboarding()
            else -> {
                (this.receiver as B2BServiceDescriptionView).executeOrder()
            }
        }
        // Every branch returns Unit regardless of what the target method yields.
        return Unit
    }
}
