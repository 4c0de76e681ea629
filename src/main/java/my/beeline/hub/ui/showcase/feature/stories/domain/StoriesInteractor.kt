/*
 * Loads the stories showcase for the current sub-account and device ID, then maps the repository
 * result into the domain Stories model with StoriesMapper. A null repository result is passed
 * through as null without mapping.
 */
package my.beeline.hub.ui.showcase.feature.stories.domain

import app.device3.TokenProvider
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.stories.StoriesRepository
import my.beeline.hub.ui.showcase.feature.stories.domain.model.Stories
import my.beeline.hub.ui.showcase.feature.stories.domain.model.StoriesMapper

class StoriesInteractor(
    private val storiesRepository: StoriesRepository,
    private val accountHolder: AccountHolder,
    private val deviceIdProvider: TokenProvider,
) {

    suspend fun getStories(): Stories? =
        storiesRepository.getStoriesShowcase(accountHolder.subAccount, deviceIdProvider.getDeviceId())?.let(StoriesMapper::map)

    /**
     * Differs from getStories only in the repository call. The same mapper builds the result, so
     * both return the same shape.
     */
    suspend fun updateReadStories(): Stories? =
        storiesRepository.getReadStoriesInfo(accountHolder.subAccount, deviceIdProvider.getDeviceId())?.let(StoriesMapper::map)
}
