/*
 * Wraps a bound receiver as a one-argument function reference. Its owner class, method name and
 * JVM signature are handed to FunctionReferenceImpl, while invoke dispatches on kind and calls the
 * matching method directly. The first constructor derives that metadata from kind. The second
 * takes the metadata as given and fixes kind to 1. invoke casts both receiver and argument, so a
 * receiver or argument of the wrong type throws ClassCastException.
 */
package app.talrovo

import app.fmc.constructor.PricePlanActionListener
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceComponent
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent

/**
 * One-argument function reference; [kind] selects the receiver type and the method that is called.
 */
class FunctionReferenceAdapter : FunctionReferenceImpl, (Any?) -> Any? {
    @JvmField
    val kind: Int

    // Kind 2 refers to BalanceComponent, every other kind to SportShowcaseComponent.
    constructor(kind: Int, receiver: Any?) : super(
        1,
        receiver,
        if (kind == 2) BalanceComponent::class.java else SportShowcaseComponent::class.java,
        if (kind == 2) "onBalanceVisibilityChanged" else "onTournamentGameClick",
        if (kind == 2) {
            "onBalanceVisibilityChanged(Z)V"
        } else {
            "onTournamentGameClick(Lmy/beeline/hub/coredata/models/showcase/ui/ClickData;)V"
        },
        0,
    ) {
        this.kind = kind
    }

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        // Fixing kind to 1 routes invoke to PricePlanActionListener.onTabSelected, whatever owner
        // and name were passed in.
        kind = 1
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as SportShowcaseComponent).onTournamentGameClick(p1 as ClickData)
            // Any Number is narrowed with toInt, so a Long or Double argument is also accepted.
            1 -> (receiver as PricePlanActionListener).onTabSelected((p1 as Number).toInt())
            else -> (receiver as BalanceComponent).onBalanceVisibilityChanged(p1 as Boolean)
        }
        // Unit is returned for every kind so the call satisfies the (Any?) -> Any? contract.
        return Unit
    }
}
