/*
 * Creates SebNoMoneyComponent instances for the NoMoneyComponent.Factory contract. All of them
 * share one translator, payment provider and router, and only the component context varies per
 * call.
 */
package app.splash

import app.di30.ParamProvider
import com.arkivanov.decompose.ComponentContext
import localization.Translator
import navigation4.Router

internal class SebNoMoneyComponentFactory(
    private val balanceTexts: Translator,
    private val payments: ParamProvider,
    private val callbacks: Router,
) : NoMoneyComponent.Factory {
    override fun create(componentContext: ComponentContext): SebNoMoneyComponent = SebNoMoneyComponent(
        componentContext = componentContext,
        resources = balanceTexts,
        payments = payments,
        callbacks = callbacks
    )
}
