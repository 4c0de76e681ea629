/*
 * Builds a CreditComponentImpl from a ComponentContext that the Koin container must be able to
 * resolve on request.
 */
package priceplan.di

import com.arkivanov.decompose.ComponentContext
import app.credit.CreditComponentImpl
import org.koin.core.definition.Definition

val PricePlanViewModelDefinition: Definition<CreditComponentImpl> = {
    val c = get<ComponentContext>()

    CreditComponentImpl(c)
}
