package app.di

import androidx.compose.foundation.gestures.ScrollableState
import my.beeline.hub.ui.dashboard.di.WeldeTecDashboardClickListener
import my.beeline.hub.ui.tariff.TariffDetailComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent
import my.beeline.hub.feature.buynumber.root.RootStep
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.web.WebFragment

/**
 * Bound function that dispatches to the receiver selected by caseIndex.
 */
class BoundBuyNumberFunction : FunctionReferenceImpl, (Any?) -> Any? {
    val caseIndex: Int

    /**
     * The reference metadata names DefaultBuyNumberComponent.onNextPage only for index 4; all
     * other indexes report TariffDetailComponent.onDeeplink.
     */
    constructor(caseIndex: Int, receiver: Any?) : super(
        1,
        receiver,
        when (caseIndex) {
            4 -> DefaultBuyNumberComponent::class.java
            else -> TariffDetailComponent::class.java
        },
        when (caseIndex) {
            4 -> "onNextPage"
            else -> "onDeeplink"
        },
        when (caseIndex) {
            4 -> "onNextPage(Lmy/beeline/hub/feature/buynumber/root/BuyNumbersPage;)V"
            else -> "onDeeplink(Ljava/lang/String;)V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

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

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val s = p0 as String
                (receiver as TariffDetailComponent).onDeeplink(s)
                return Unit
            }
            1 -> {
                // Any Number is accepted and converted to Float.
                val floatValue = (p0 as Number).toFloat()
                // Unlike the other cases, returns the call's own result instead of Unit.
                return (receiver as ScrollableState).dispatchRawDelta(floatValue)
            }
            2 -> {
                val offer = p0 as SolsaRix
                (receiver as WeldeTecDashboardClickListener).onWeldeTecOfferClick(offer)
                return Unit
            }
            3 -> {
                val s = p0 as String
                val web = receiver as WebFragment
                WebFragment.Companion
                // Shares the string from the fragment's lifecycle scope once it is started (the
                // rewards page's share call).
                web.shareRewards(s)
                return Unit
            }
            else -> {
                val page = p0 as BuyNumbersPage
                // Index 4 and any larger index open the given page on the component, as the root
                // step of the same name.
                (receiver as DefaultBuyNumberComponent).navigateTo(RootStep.valueOf(page.name))
                return Unit
            }
        }
    }
}
