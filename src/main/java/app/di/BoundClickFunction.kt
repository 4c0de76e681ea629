/*
 * Packages three single-argument calls on different receivers as one function reference class,
 * selected by an index. The first constructor reports ConfigProvider.onClick for index 2 and
 * TariffView.onDeeplink for every other index. invoke casts the receiver and the argument for its
 * branch and returns Unit.
 */
package app.di

import my.beeline.hub.ui.auth.pin.PinScreen
import app.games2.ConfigProvider
import app.tariff2.TariffView
import kotlin.jvm.internal.FunctionReferenceImpl
import my.beeline.hub.coredata.models.showcase.ui.ClickData

/**
 * Bound one-argument function that calls the receiver's method selected by caseIndex.
 */
class BoundClickFunction : FunctionReferenceImpl, (Any?) -> Any? {
    val caseIndex: Int

    constructor(caseIndex: Int, receiver: Any?) : super(
        1,
        receiver,
        when (caseIndex) {
            2 -> ConfigProvider::class.java
            else -> TariffView::class.java
        },
        when (caseIndex) {
            2 -> "onClick"
            else -> "onDeeplink"
        },
        when (caseIndex) {
            2 -> "onClick(Lmy/beeline/hub/coredata/models/showcase/ui/ClickData;)V"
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
    ) : super(arity, receiver, owner, name, signature, flags) {
        // This constructor has no index parameter and fixes the index at 1, so its instances call
        // PinScreen.onCheckedChange whatever metadata they were given.
        this.caseIndex = 1
    }

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val s = p0 as String
                (receiver as TariffView).onDeeplink(s)
                return Unit
            }
            1 -> {
                val booleanValue = p0 as Boolean
                (receiver as PinScreen).onCheckedChange(booleanValue)
                return Unit
            }
            else -> {
                // Index 2 and any index outside 0..1 reach this branch; an argument that is not
                // ClickData throws ClassCastException.
                val data = p0 as ClickData
                (receiver as ConfigProvider).onClick(data)
                return Unit
            }
        }
    }
}
