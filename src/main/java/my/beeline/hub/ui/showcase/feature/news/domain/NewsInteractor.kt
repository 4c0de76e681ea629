/*
 * Loads the news showcase for the current sub-account. The sub-account read from the account
 * holder selects the repository's news response, and NewsMapper turns that response into NewsData
 * using the localization manager.
 */
package my.beeline.hub.ui.showcase.feature.news.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsData
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsMapper

class NewsInteractor(
    private val repository: ShowcaseRepository,
    private val accountHolder: AccountHolder,
    private val localizationManager: LocalizationManager,
) {

    suspend fun getNews(): NewsData {
        val subAccount = accountHolder.subAccount
        return repository.getNewsData(subAccount)
            .let {
                // Mapping errors, such as a missing category title, are not caught here and
                // propagate out of getNews.
                NewsMapper.map(
                    response = it,
                    localizationManager = localizationManager,
                )
            }
    }
}
