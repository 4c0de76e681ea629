/*
 * Loads FAQ entries through the view model's analytics loader. On success, it copies each question
 * and answer into a ZenlaLinFaq item in the view model's state. An error result leaves the state
 * untouched.
 */
package app.b2b.balance

import balance.faq.FaqLoader
import kotlinx.coroutines.flow.update
import my.beeline.hub.data.models.dashboard.ZenlaLinFaq
import kotlinx.collections.immutable.toPersistentList

class ZenlaLinFaqLoader(
  private val viewModel: ZenlaLinViewModel
) {
  suspend fun load() {
    when (val result = viewModel.analytics.load()) {
      is FaqLoader.FaqResult.Success -> {
        viewModel.state.update {
          val faq = result.faqItems.map { item ->
            ZenlaLinFaq(
              question = item.question,
              answer = item.answer,
            )
          }
          // Replaces the whole list rather than appending to it, so repeated loads never duplicate
          // entries.
          it.copy(faq = faq.toPersistentList())
        }
      }
      is FaqLoader.FaqResult.Error -> { /* ignore */ }
    }
  }
}
