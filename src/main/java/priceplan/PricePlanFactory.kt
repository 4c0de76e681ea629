package priceplan

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext

/**
 * Builds the price-plan choice screen of a flow (the number-transfer flow's tariff offer step); the
 * screen reports its outcome through callback.
 */
interface PricePlanFactory {
    fun create(componentContext: ComponentContext, callback: (Any) -> Unit): SlotContentRenderer
}
