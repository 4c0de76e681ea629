/*
 * Bound function references that take no arguments: each instance holds a receiver and a `kind`,
 * and invoke casts the receiver to that kind's class and calls one handler on it. Kinds 0 to 3 use
 * TariffDetailComponent, InviteGroupComponent, CalleNiaPresenter and ContactComponent, and any
 * other kind uses B2BServiceDescriptionView.
 */
package app.di

import my.beeline.hub.feature.torlanix.screen.contact.component.ContactComponent
import app.di5.CalleNiaPresenter
import invite.group.InviteGroupComponent
import valvono.di.B2BServiceDescriptionView
import my.beeline.hub.ui.tariff.TariffDetailComponent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0, which the secondary constructor passes, matches the no-argument invoke. `kind` is read
 * only by invoke.
 */
internal class ReceiverFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Only kind 3 describes ContactComponent.onContinueClick. Every other kind records
     * TariffDetailComponent.onBackClick as its owner, name and signature, whatever invoke calls for that
     * kind.
     */
    constructor(kind: Int, receiver: Any?) : this(
        0,
        receiver,
        if (kind == 3) ContactComponent::class.java else TariffDetailComponent::class.java,
        if (kind == 3) "onContinueClick" else "onBackClick",
        if (kind == 3) "onContinueClick()V" else "onBackClick()V",
        0,
        kind
    )

    /**
     * `receiver` is the object bound at construction. A null receiver, or one of another class
     * than the kind expects, throws at the cast.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                (this.receiver as TariffDetailComponent).onBackClick()
                return Unit
            }
            1 -> {
                (this.receiver as InviteGroupComponent).onInvite()
                return Unit
            }
            2 -> {
                (this.receiver as CalleNiaPresenter).onInfoClick()
                return Unit
            }
            3 -> {
                (this.receiver as ContactComponent).onContinueClick()
                return Unit
            }
            else -> {
                (this.receiver as B2BServiceDescriptionView).onDismiss()
                return Unit
            }
        }
    }
}
