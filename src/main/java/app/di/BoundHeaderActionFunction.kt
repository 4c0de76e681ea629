/*
 * Packages five parameterless back and click handlers on different receiver types as one function
 * reference class, chosen by an integer index. The index set at construction alone drives invoke,
 * which casts the held receiver to that branch's type, makes one call and returns Unit. A
 * mismatched receiver throws ClassCastException. The second constructor accepts reflective
 * metadata directly instead of deriving it from the index.
 */
package app.di

import my.beeline.hub.ui.tariff.TariffDetailComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsComponent
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import my.beeline.hub.ui.web.WebFragment

/**
 * Bound no-argument action that calls the receiver's method selected by caseIndex.
 */
class BoundHeaderActionFunction : FunctionReferenceImpl, () -> Any? {
    val caseIndex: Int

    /**
     * The reference metadata names HeaderComponent.onBonusClick only for index 2; all other
     * indexes report TariffDetailComponent.onWeldeTecClick.
     */
    constructor(caseIndex: Int, receiver: Any?) : super(
        0,
        receiver,
        when (caseIndex) {
            2 -> HeaderComponent::class.java
            else -> TariffDetailComponent::class.java
        },
        when (caseIndex) {
            2 -> "onBonusClick"
            else -> "onWeldeTecClick"
        },
        when (caseIndex) {
            2 -> "onBonusClick()V"
            else -> "onWeldeTecClick()V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    /**
     * Metadata passed here is stored as given, so the reported name need not match the handler
     * that invoke calls.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    /**
     * Index 4 and any index outside 0..3 fall to the last branch and call onBackClick on
     * B2BConnectedRoamingServiceDetailsComponent.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as TariffDetailComponent).onWeldeTecClick()
                return Unit
            }
            1 -> {
                (receiver as UserRegisterComponent).onBackClicked()
                return Unit
            }
            2 -> {
                (receiver as HeaderComponent).onBonusClick()
                return Unit
            }
            3 -> {
                // The page's system-back call (the no-argument hook WebFragment hands to its
                // standard JavaScript bridge): back goes through the activity's back dispatcher.
                (receiver as WebFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            else -> {
                (receiver as B2BConnectedRoamingServiceDetailsComponent).onBackClick()
                return Unit
            }
        }
    }
}
