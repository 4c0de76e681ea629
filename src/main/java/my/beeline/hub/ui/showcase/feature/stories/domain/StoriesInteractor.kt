package my.beeline.hub.ui.showcase.feature.stories.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.stories.StoriesRepository
import my.beeline.hub.ui.showcase.feature.stories.domain.model.Stories
import my.beeline.hub.ui.showcase.feature.stories.domain.model.StoriesMapper

class StoriesInteractor(
    private val storiesRepository: StoriesRepository,
    private val accountHolder: AccountHolder,
) {

    /**
     * Both calls read the current subAccount at call time, so switching accounts changes what the
     * next call returns.
     */
    suspend fun getStories(): Stories =
        StoriesMapper.map(storiesRepository.getStoriesShowcase(accountHolder.subAccount))

    suspend fun updateReadStories(): Stories =
        StoriesMapper.map(storiesRepository.getReadStoriesInfo(accountHolder.subAccount))
}
