/*
 * Fetches channel and movie data from the repository and turns it into UI models through the
 * mapper. Calls that depend on the profile read the current sub-account from the account holder at
 * call time, so each call uses whichever sub-account is active then.
 */
package my.beeline.hub.briretec.interactors

import my.beeline.hub.briretec.models.BriretecMapper
import my.beeline.hub.briretec.models.ChannelsDescriptions
import my.beeline.hub.briretec.models.ChannelsType
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.briretec.BriretecRepository
import org.koin.core.component.KoinComponent

class BrireTecInteractor(
    private val accountHolder: AccountHolder,
    private val briretecRepository: BriretecRepository,
    private val briretecMapper: BriretecMapper,
) : KoinComponent {

    /**
     * Unlike the other calls, this one is not scoped to the current sub-account.
     */
    suspend fun getAllChannels(): ChannelsDescriptions {
        return briretecMapper.mapDescriptions(briretecRepository.getAllChannels())
    }

    suspend fun getChannels(channelsType: ChannelsType): Channels {
        val profile = accountHolder.subAccount
        // Only NORMAL channels are requested for the profile; SPORT uses a separate repository
        // call with no sub-account. The `when` is exhaustive, so any new ChannelsType must be
        // handled here.
        val channelsDto = when (channelsType) {
            ChannelsType.NORMAL -> briretecRepository.getChannels(profile)
            ChannelsType.SPORT -> briretecRepository.getSportChannels()
        }
        return briretecMapper.map(channelsDto, channelsType)
    }

    suspend fun getMovies(): Movies {
        val profile = accountHolder.subAccount
        return briretecMapper.map(briretecRepository.getMovies(profile))
    }
}
