/*
 * Flow collector that asks the view model to load credit data each time an emitted showcase
 * category list contains the credits section.
 */
package app.showcase.credit

import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import kotlinx.coroutines.flow.FlowCollector

class CreditStateCollector<T>(private val viewModel: CreditViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as ShowcaseCategories).items.contains(ShowcaseSection.CREDITS)) {
            viewModel.loadCreditData()
        }
    }
}
