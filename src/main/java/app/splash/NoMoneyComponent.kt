/*
 * Contract for a renderable no-money prompt with fill and cancel actions, its four display texts,
 * and a factory that produces SebNoMoneyComponent.
 */
package app.splash

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext

interface NoMoneyComponent : SlotContentRenderer {
    fun onFill()
    fun onCancel()

    data class Localization(
        val title: String,
        val description: String,
        val fillButtonText: String,
        val cancelButtonText: String
    )

    interface Factory {
        fun create(componentContext: ComponentContext): SebNoMoneyComponent
    }
}
